/*
 * Click listener tied to one ad given at construction; each click on its view passes that same ad
 * to AdHandler.openAd.
 */
package com.belnetix.ui;

import android.view.View;

import com.belnetix.handler.AdHandler;
import com.belnetix.model.Ad;

final class AdClickListener implements View.OnClickListener {
    final ShopActivity activity;
    final Ad ad;

    AdClickListener(ShopActivity owner , Ad item) {
        super();
        activity = owner;
        ad = item;
    }

    @Override
    public void onClick(View v) {
        // open the ad, see 'openAd' definition for details
        AdHandler.openAd(ad);
    }
}

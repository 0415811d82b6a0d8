/*
 * Grid item listener for the shop screen: it looks up the ad at the clicked position in the
 * activity's grid adapter and opens it through AdHandler.
 */
package com.belnetix.ui;

import android.view.View;
import android.widget.AdapterView;

import com.belnetix.handler.AdHandler;
import com.belnetix.model.Ad;

final class ShopItemClickListener implements AdapterView.OnItemClickListener {
    final ShopActivity activity;

    ShopItemClickListener(ShopActivity owner) {
        super();
        activity = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        final Ad ad = activity.gridAdapter.getAd(position);

        AdHandler.openAd(ad);
    }
}

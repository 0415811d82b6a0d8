/*
 * Click handler shared by the top ad pages: the page's Integer tag holds its ad index, which picks
 * the ad from the pager adapter's list to open.
 */
package com.belnetix.ui;

import android.view.View;

import com.belnetix.handler.AdHandler;
import com.belnetix.model.Ad;

final class TopAdClickListener implements View.OnClickListener {
    final TopAdPagerAdapter adapter;

    TopAdClickListener(TopAdPagerAdapter owner) {
        super();
        adapter = owner;
    }

    @Override
    public void onClick(View v) {
        // get ad position
        final int position = (Integer) v.getTag();
        // get the ad
        final Ad ad = adapter.ads.get(position);

        AdHandler.openAd(ad);
    }
}

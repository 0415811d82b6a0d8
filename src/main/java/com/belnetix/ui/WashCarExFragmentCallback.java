/*
 * Rewrites the tab button for one pager page when its fragment reports a number, framing it with
 * that page's title and the item suffix.
 */
package com.belnetix.ui;

import com.belnetix.R;
import com.belnetix.callback.StringListener;

final class WashCarExFragmentCallback implements StringListener {

    final WashCarExPagerAdapter adapter;
    final int index;

    WashCarExFragmentCallback(WashCarExPagerAdapter adapter, int index) {
        this.adapter = adapter;
        this.index = index;
    }

    @Override
    public void accept(String number) {
        // E.g. title "T" and number "3" give T + "3" + item suffix; buttons and titleIds need an
        // entry for every page index.
        adapter.buttons[index].setText(new StringBuilder(adapter.activity.getResources().getString(adapter.titleIds[index]))
                .append(number).append(adapter.activity.getResources().getString(R.string.item)));
    }
}

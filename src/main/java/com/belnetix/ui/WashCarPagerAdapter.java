/*
 * Supplies the wash-car pager with one fragment per entry in the activity's pageTitles, each given
 * that entry as its goods id and the shared tab title as car number.
 */
package com.belnetix.ui;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.belnetix.ui.fragment.WashCarFragment;

final class WashCarPagerAdapter extends FragmentPagerAdapter {

    final WashCarActivity activity;
    final String tabTitle;

    WashCarPagerAdapter(WashCarActivity activity, FragmentManager fm, String tabTitle) {
        super(fm);
        this.activity = activity;
        this.tabTitle = tabTitle;
    }

    @Override
    public android.support.v4.app.Fragment getItem(int i) {
        WashCarFragment fragment = new WashCarFragment();
        // Index i stays below pageTitles.length, which getCount returns, so each fragment maps to
        // one title.
        fragment.setGoodsId(activity.pageTitles[i]);
        fragment.setCarNumber(tabTitle);
        return fragment;
    }

    @Override
    public int getCount() {
        return activity.pageTitles.length;
    }
}

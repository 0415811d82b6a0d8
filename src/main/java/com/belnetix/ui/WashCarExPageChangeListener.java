/*
 * Tracks the selected page of the extended wash-car pager by storing its index in the activity;
 * scroll and scroll-state events are ignored.
 */
package com.belnetix.ui;

import android.support.v4.view.ViewPager;

final class WashCarExPageChangeListener implements ViewPager.OnPageChangeListener {

    final WashCarExActivity activity;

    WashCarExPageChangeListener(WashCarExActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int i) {
        activity.currentIndex = i;
    }
}

/*
 * Drives the wash-car pager's page effect by hand. When a drag starts the visible page is captured
 * as currentPage and shifted by the scroll fraction; on selection the new page is shown and the
 * captured one hidden.
 */
package com.belnetix.ui;

import android.support.v4.view.ViewPager;
import android.view.View;

final class WashCarPageChangeListener implements ViewPager.OnPageChangeListener {

    final WashCarActivity activity;

    private boolean dragStarted;

    WashCarPageChangeListener(WashCarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int i) {
        // State 0 is idle and re-arms the capture; any other state captures the current page only
        // once per gesture.
        if (i == 0) dragStarted = false;
        else {
            if (!dragStarted) {
                dragStarted = true;
                activity.currentPage = activity.pageViews[activity.currentIndex];
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // 偏移的量
        int offset = (int) (activity.currentPage.getWidth() * positionOffset);
        // E.g. a 400px page at positionOffset 0.25 is laid out from x=100 to 500, keeping its top
        // and bottom.
        activity.currentPage.layout(offset, activity.currentPage.getTop(), offset + activity.currentPage.getWidth(), activity.currentPage.getBottom());
    }

    @Override
    public void onPageSelected(int i) {
        activity.pageViews[i].setVisibility(View.VISIBLE);
        // currentPage still holds the page captured at drag start, so that page is hidden before
        // currentIndex moves on.
        activity.currentPage.setVisibility(View.GONE);

        activity.currentIndex = i;
    }
}

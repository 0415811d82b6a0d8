/*
 * Records the selected page in the activity's currentIndex, which GalleryLongClickListener uses to
 * pick the image to save. The scroll callbacks do nothing.
 */
package com.belnetix.ui;

import android.support.v4.view.ViewPager;

final class GalleryPageChangeListener implements ViewPager.OnPageChangeListener {
    final GalleryActivity activity;

    GalleryPageChangeListener(GalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset,
                                     int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int index) {
        this.activity.currentIndex = index;
    }
}

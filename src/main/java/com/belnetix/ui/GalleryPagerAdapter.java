/*
 * Pages through a fixed array of prebuilt PhotoView instances, adding each to the container and
 * removing it as the pager asks.
 */
package com.belnetix.ui;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import uk.co.senab.photoview.PhotoView;

final class GalleryPagerAdapter extends PagerAdapter {
    final GalleryActivity activity;
    /**
     * count is the page count. It must not exceed views.length, because positions index the array
     * directly.
     */
    final int count;
    final PhotoView[] views;

    GalleryPagerAdapter(GalleryActivity activity, int count,
                        PhotoView[] views) {
        this.activity = activity;
        this.count = count;
        this.views = views;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position,
                                  Object object) {
        container.removeView(this.views[position]);
    }

    @Override
    public final int getCount() {
        return this.count;
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        container.addView(this.views[position]);
        // The view itself is the page key, which is why isViewFromObject compares by identity.
        return this.views[position];
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}

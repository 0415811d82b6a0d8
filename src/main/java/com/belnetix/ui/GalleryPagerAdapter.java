package com.belnetix.ui;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import uk.co.senab.photoview.PhotoView;

/**
 * Serves prebuilt PhotoViews. count must not exceed views.length.
 */
final class GalleryPagerAdapter extends PagerAdapter {
    final GalleryActivity activity;
    final int count;
    final PhotoView[] views;

    GalleryPagerAdapter(GalleryActivity activity, int paramInt,
                        PhotoView[] paramArrayOfPhotoView) {
        this.activity = activity;
        this.count = paramInt;
        this.views = paramArrayOfPhotoView;
    }

    @Override
    public final void destroyItem(ViewGroup paramViewGroup, int paramInt,
                                  Object paramObject) {
        paramViewGroup.removeView(this.views[paramInt]);
    }

    @Override
    public final int getCount() {
        return this.count;
    }

    @Override
    public final Object instantiateItem(ViewGroup paramViewGroup, int paramInt) {
        // The same view instance is added each time and is returned as the page key.
        paramViewGroup.addView(this.views[paramInt]);
        return this.views[paramInt];
    }

    @Override
    public final boolean isViewFromObject(View paramView, Object paramObject) {
        // Identity check works because the page key is the view itself.
        return paramView == paramObject;
    }
}

package com.belnetix.ui;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.AbsListView;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

final class ImageLoadCallback extends SimpleImageLoadingListener {
    final ImageListAdapter adapter;
    final int imageWidth;

    ImageLoadCallback(ImageListAdapter paramImageListAdapter, int paramInt) {
        this.adapter = paramImageListAdapter;
        this.imageWidth = paramInt;
    }

    @Override
    public final void onLoadingStarted(String imageUri, View view) {
    }

    @Override
    public final void onLoadingComplete(String imageUri, View paramView, Bitmap paramBitmap) {
        // Keeps the bitmap's aspect ratio at the given width. An 800x600 bitmap at width 1080 gets
        // height 1080*600/800 = 810, and integer division rounds down.
        paramView.setLayoutParams(new AbsListView.LayoutParams(this.imageWidth, this.imageWidth * paramBitmap.getHeight() / paramBitmap.getWidth()));
    }

    @Override
    public final void onLoadingCancelled(String imageUri, View view) {
    }
}

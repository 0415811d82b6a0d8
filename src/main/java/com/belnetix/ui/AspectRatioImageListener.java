/*
 * Image-loading listener that, once a bitmap arrives, resizes the target view to the fixed width
 * given at construction and a height scaled to the bitmap's own proportions; start and cancel
 * events do nothing.
 */
package com.belnetix.ui;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.AbsListView;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

final class AspectRatioImageListener extends SimpleImageLoadingListener {
    final ScanGoodsImageAdapter owner;
    final int width;

    AspectRatioImageListener(ScanGoodsImageAdapter adapter , int imageWidth) {
        super();
        owner = adapter;
        width = imageWidth;
    }

    @Override
    public final void onLoadingStarted(String imageUri, View view) {
    }

    @Override
    public final void onLoadingCancelled(String imageUri, View view) {
    }

    @Override
    public final void onLoadingComplete(String imageUri, View imageView, Bitmap loadedImage) {
        // keep the bitmap's aspect ratio at the fixed width
        int targetHeight = width * loadedImage.getHeight() / loadedImage.getWidth();
        // Example: width 300 and a 600x400 bitmap give 300*400/600 = 200 px high, and integer
        // division rounds any fraction down.
        AbsListView.LayoutParams params = new AbsListView.LayoutParams(width, targetHeight);
        imageView.setLayoutParams(params);
    }
}

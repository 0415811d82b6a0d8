/*
 * Image-load listener that, once a bitmap arrives, gives the row view the configured width and a
 * height scaled by the bitmap's aspect ratio.
 */
package com.belnetix.ui;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.AbsListView;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

final class ImageLoadCallback extends SimpleImageLoadingListener {
    final ImageListAdapter adapter;
    final int imageWidth;

    ImageLoadCallback(ImageListAdapter adapter, int imageWidth) {
        this.adapter = adapter;
        this.imageWidth = imageWidth;
    }

    @Override
    public final void onLoadingStarted(String imageUri, View view) {
    }

    @Override
    public final void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        // Multiplies before dividing to keep integer precision. Example: width 1080 with an
        // 800x600 bitmap gives 1080*600/800 = 810. This needs a non-zero bitmap width.
        view.setLayoutParams(new AbsListView.LayoutParams(this.imageWidth, this.imageWidth * loadedImage.getHeight() / loadedImage.getWidth()));
    }

    @Override
    public final void onLoadingCancelled(String imageUri, View view) {
    }
}

/*
 * ImageLoadingListener whose every callback does nothing, for use where a listener is required but
 * no reaction is wanted.
 */
package com.lantemex.listener;

import android.graphics.Bitmap;
import android.view.View;

public final class SimpleLoadingListener implements ImageLoadingListener {

    @Override
    public void onLoadingStarted() {
    }

    @Override
    public void onLoadingComplete(View imageView, Bitmap loadedImage) {
    }

    @Override
    public void onLoadingCancelled() {
    }
}

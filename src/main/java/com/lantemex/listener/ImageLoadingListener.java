/*
 * Callbacks for an image load starting, completing with its view and bitmap, or being cancelled.
 */
package com.lantemex.listener;

import android.graphics.Bitmap;
import android.view.View;

public interface ImageLoadingListener {

    void onLoadingStarted();

    void onLoadingComplete(View imageView, Bitmap loadedImage);

    void onLoadingCancelled();
}

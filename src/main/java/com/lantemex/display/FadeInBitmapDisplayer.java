/*
 * Universal Image Loader displayer that sets the bitmap on the target immediately, then fades the
 * wrapped view from transparent to opaque. The fade lasts 500 ms and follows a decelerating curve.
 * The constructor sets all three fade flags to true, so each of the three load sources checked
 * here fades.
 */
package com.lantemex.display;

import android.graphics.Bitmap;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.DecelerateInterpolator;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;

public final class FadeInBitmapDisplayer implements BitmapDisplayer {

    private final int durationMillis;

    private final boolean fadeOnNetwork;
    private final boolean fadeOnDiscCache;
    private final boolean fadeOnMemoryCache;

    public FadeInBitmapDisplayer() {
        durationMillis = 500;
        fadeOnNetwork = true;
        fadeOnDiscCache = true;
        fadeOnMemoryCache = true;
    }

    @Override
    public void display(Bitmap bitmap, ImageAware imageAware, LoadedFrom loadedFrom) {
        imageAware.setImageBitmap(bitmap);

        // The bitmap is set before this check, so a target with no wrapped view still shows the
        // image, just without a fade.
        if ((fadeOnNetwork && loadedFrom == LoadedFrom.NETWORK) ||
            (fadeOnDiscCache && loadedFrom == LoadedFrom.DISC_CACHE) ||
            (fadeOnMemoryCache && loadedFrom == LoadedFrom.MEMORY_CACHE)) {

            View view = imageAware.getWrappedView();
            int duration = durationMillis;
            if (view != null) {
                AlphaAnimation animation = new AlphaAnimation(0.0f, 1.0f);
                animation.setDuration(duration);
                animation.setInterpolator(new DecelerateInterpolator());
                view.startAnimation(animation);
            }
        }
    }
}

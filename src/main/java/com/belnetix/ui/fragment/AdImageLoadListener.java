/*
 * Image-loading callback for one ad cell in a grid. While the picture loads, it zeroes the cell's
 * padding and the height in its grid params. Once the bitmap arrives, it sizes the image view to
 * the cell width at the bitmap's aspect ratio and makes the cell wrap it again. The holder and the
 * params object come from the fragment that built the cell, and both callbacks edit that same
 * params object.
 */
package com.belnetix.ui.fragment;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.GridLayout;
import android.widget.LinearLayout;

final class AdImageLoadListener extends SimpleImageLoadingListener {
    final HomeFragment fragment;
    final HomeFragment.AdViewHolder holder;
    final int margin;
    final GridLayout.LayoutParams params;
    final int width;

    AdImageLoadListener(HomeFragment fragment, HomeFragment.AdViewHolder holder, GridLayout.LayoutParams params, int width, int margin) {
        this.fragment = fragment;
        this.holder = holder;
        this.params = params;
        this.width = width;
        this.margin = margin;
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {

    }

    // Sizes the ad image to the cell width, keeping the bitmap's aspect ratio
    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
        // Height follows the bitmap's height-to-width ratio applied to the width less the margin,
        // minus one pixel. For example, width 360, margin 20 and a 680x400 bitmap give 340*400/680
        // - 1 = 199, with integer division truncating before the subtraction.
        int bitmapHeight = (width - margin) * bitmap.getHeight()
                / bitmap.getWidth() - 1;

        holder.adImgIV
                .setLayoutParams(new LinearLayout.LayoutParams(width,
                        bitmapHeight));
        // the cell takes the height of its image again
        params.height = GridLayout.LayoutParams.WRAP_CONTENT;
        holder.adLayout.setLayoutParams(params);
    }

    // Collapses the ad cell
    @Override
    public void onLoadingStarted(String imageUri, View view) {
        holder.adLayout.setPadding(0, 0, 0, 0);
        // Only the shared params object changes here; onLoadingComplete later sets its height to
        // WRAP_CONTENT and applies it to the cell.
        params.height = 0;
    }
}

/*
 * Shows the just-uploaded avatar from its local file instead of fetching it again, cropped to fill
 * the car avatar view.
 */
package com.belnetix.ui.fragment;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

final class CarAvatarImageRunnable implements Runnable {
    final CarAvatarEditListener callback;

    CarAvatarImageRunnable(CarAvatarEditListener callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.uploadResponse.callback.fragment.headerViewHolder.carAvatar
                .setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The file path is read from the fragment's progress holder, the same object that produced
        // the compressed upload file.
        callback.uploadResponse.callback.fragment.headerViewHolder.carAvatar
                .setImageDrawable(Drawable
                        .createFromPath(callback.uploadResponse.callback.fragment.topProgressHolder.getFilePath()));
    }
}

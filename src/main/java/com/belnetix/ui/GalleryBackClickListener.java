/*
 * Click listener that finishes the GalleryActivity it holds, used for back navigation.
 */
package com.belnetix.ui;

import android.view.View;

final class GalleryBackClickListener implements View.OnClickListener {
    final GalleryActivity activity;

    GalleryBackClickListener(GalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}

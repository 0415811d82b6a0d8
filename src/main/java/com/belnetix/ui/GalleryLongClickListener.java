/*
 * On a long press in the gallery, opens the save dialog for the image on the current page. The
 * dialog is created once and reused.
 */
package com.belnetix.ui;

import android.view.View;

import com.belnetix.ui.dialog.ImageSaveDialog;

final class GalleryLongClickListener implements View.OnLongClickListener {
    final GalleryActivity activity;

    GalleryLongClickListener(GalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onLongClick(View view) {
        // Nothing happens without image URLs; an index past the end of the array is caught below
        // and ignored.
        if (this.activity.imageUrls != null) {
            try {
                String imagePath = this.activity.imageUrls[this.activity.currentIndex];
                if (this.activity.mediaHelper == null) {
                    this.activity.mediaHelper = new ImageSaveDialog(this.activity);
                }
                // the callback must carry the image currently shown, not the first one long-clicked
                this.activity.mediaHelper.setCallback(new GallerySharePopupCallback(this, imagePath));
                activity.mediaHelper.showImage(imagePath);
            } catch (IndexOutOfBoundsException localIndexOutOfBoundsException) {
            }
        }
        // Returns false, so the long click is not reported as consumed.
        return false;
    }
}

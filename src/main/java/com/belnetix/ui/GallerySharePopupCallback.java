/*
 * When the save dialog is cancelled, shows the share popup for the stored image path at the bottom
 * of the activity's root view. The popup is created on first use and reused afterwards.
 */
package com.belnetix.ui;

import android.view.Gravity;

import com.belnetix.ui.dialog.CancelListener;
import com.belnetix.ui.popupwindow.ImgSharePopupWindow;

final class GallerySharePopupCallback implements CancelListener {
    final GalleryLongClickListener outer;
    final String path;

    GallerySharePopupCallback(GalleryLongClickListener outer, String path) {
        this.outer = outer;
        this.path = path;
    }

    @Override
    public final void onCancel() {
        if (this.outer.activity.sharePopup == null)
            this.outer.activity.sharePopup = new ImgSharePopupWindow(this.outer.activity);
        // The path is set on every show, because the reused popup may still hold an earlier image.
        this.outer.activity.sharePopup.setImageUrl(this.path);
        this.outer.activity.sharePopup.showAtLocation(this.outer.activity.getRootView(), Gravity.BOTTOM, 0, 0);
    }
}

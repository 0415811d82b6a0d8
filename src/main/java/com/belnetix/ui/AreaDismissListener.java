/*
 * When the area popup is dismissed, stops the area handler got for the application context, so its
 * work ends with the popup.
 */
package com.belnetix.ui;

import android.widget.PopupWindow;

import com.belnetix.handler.AreaHandler;

final class AreaDismissListener implements PopupWindow.OnDismissListener {

    final AreaChooseActivity activity;

    AreaDismissListener(AreaChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        AreaHandler.getInstance(activity.getApplicationContext()).stop();
    }
}

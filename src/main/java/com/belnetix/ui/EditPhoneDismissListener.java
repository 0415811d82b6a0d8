/*
 * When the popup is dismissed, calls stop on the LoginManager obtained for the application
 * context.
 */
package com.belnetix.ui;

import android.widget.PopupWindow;

import belnetix.base.loader.LoginManager;

final class EditPhoneDismissListener implements PopupWindow.OnDismissListener {
    final EditPhoneActivity activity;

    EditPhoneDismissListener(EditPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss() {
        LoginManager.getInstance(activity.getApplicationContext()).stop();
    }
}

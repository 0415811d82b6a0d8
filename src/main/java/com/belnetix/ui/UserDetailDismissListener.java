/*
 * When the user detail popup is dismissed, stops the user info manager for the application
 * context, so its work ends with the popup.
 */
package com.belnetix.ui;

import android.widget.PopupWindow;

import belnetix.base.loader.UserInfoManager;

final class UserDetailDismissListener implements PopupWindow.OnDismissListener {

    final UserDetailActivity activity;

    UserDetailDismissListener(UserDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        UserInfoManager.getInstance(activity.getApplicationContext()).stop();
    }
}

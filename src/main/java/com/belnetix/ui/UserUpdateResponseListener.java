/*
 * Handles the update response on the user detail screen. On success the returned result becomes
 * the pending avatar and is passed to saveUser; on failure progress is hidden, the avatar control
 * is re-enabled and the resolved error is shown.
 */
package com.belnetix.ui;

import app.lib.message.ResponseMessage;

import belnetix.base.network.ResponseListener;

final class UserUpdateResponseListener extends ResponseListener {

    final UserDetailActivity activity;

    UserUpdateResponseListener(UserDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean success, String result, ResponseMessage info) {
        if (success) {
            activity.pendingAvatar = result;
            activity.saveUser(result);
        } else {
            activity.dismissProgress();
            activity.viewHolder.userDetailAvatar.setEnabled(true);
            activity.showMessage(info.resolveMessage(activity.getResources()));
        }
    }
}

/*
 * Handles the server reply to the avatar file upload. On success it asks the login manager to set
 * the returned URL as the car avatar, and CarAvatarEditListener receives that result. On failure
 * it shows the resolved error text on the hosting screen.
 */
package com.belnetix.ui.fragment;

import app.lib.message.ResponseMessage;
import belnetix.base.loader.LoginManager;
import belnetix.base.model.CarAvatarEditRequest;
import belnetix.base.network.ResponseListener;
import r.lib.util.Logger;

import com.belnetix.ui.HomeActivity;

final class AvatarUploadResponseListener extends ResponseListener {
    final AvatarUploadCallback callback;

    AvatarUploadResponseListener(AvatarUploadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(boolean success, String url, ResponseMessage responseMessage) {
        // Both branches depend on the fragment's host; the failure path casts it to HomeActivity
        // to show the message.
        if (success) {
            Logger.log("上传返回－" + url);
            LoginManager
                    .getDefaultInstance()
                    .editCarAvatar(
                            new CarAvatarEditRequest(LoginManager
                                    .getDefaultInstance().getLoginAccount().token,
                                    url), new CarAvatarEditListener(this));
        } else {
            ((HomeActivity) callback.fragment.getActivity())
                    .showMessage(responseMessage.resolveMessage(callback.fragment
                            .getResources()));
        }
    }

}

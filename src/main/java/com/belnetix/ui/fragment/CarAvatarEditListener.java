/*
 * Receives the result of the car avatar edit request. A returned value is the stored image path.
 * The avatar view is then refreshed from the local file through a runnable posted on the
 * fragment's imageLoader, and the login account's car image address is rebuilt and saved.
 */
package com.belnetix.ui.fragment;

import app.lib.callback.ValueCallback;
import app.lib.message.ResponseMessage;
import belnetix.base.loader.LoginManager;
import belnetix.base.model.LoginAccount;

import com.belnetix.ui.HomeActivity;

final class CarAvatarEditListener implements ValueCallback {
    final AvatarUploadResponseListener uploadResponse;

    CarAvatarEditListener(AvatarUploadResponseListener uploadResponse) {
        this.uploadResponse = uploadResponse;
    }

    @Override
    public void success() {

    }

    @Override
    public void failed() {

    }

    /**
     * Server messages are shown through the host, which is cast to HomeActivity.
     */
    @Override
    public void onMessage(ResponseMessage msg) {
        ((HomeActivity) uploadResponse.callback.fragment.getActivity())
                .showMessage(msg.resolveMessage(uploadResponse.callback.fragment
                        .getResources()));
    }

    @Override
    public void onValue(Object obj) {
        String url = (String) obj;
        uploadResponse.callback.fragment.imageLoader
                .post(new CarAvatarImageRunnable(this));
        LoginAccount account = LoginManager.getDefaultInstance()
                .getLoginAccount();
        // The returned path is appended to a fixed base address, and the account is saved through
        // the login manager so the new carImg is stored.
        account.carImg = "http://www.carapp.example/pro/" + url;
        LoginManager.getDefaultInstance().saveLoginAccount(account);
    }
}

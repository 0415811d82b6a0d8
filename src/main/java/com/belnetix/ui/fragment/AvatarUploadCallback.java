/*
 * Takes the path of a picked car image, compresses it through the fragment's progress holder and
 * uploads the file with the logged-in account's token. Progress and the server reply go to the two
 * listeners created here. Both reach back to the fragment through this callback's fragment field.
 */
package com.belnetix.ui.fragment;

import android.text.TextUtils;

import belnetix.base.loader.LoginManager;
import belnetix.base.util.ImagePathCallback;
import com.belnetix.handler.FileTransferManager;
import com.belnetix.model.requests.UploadRequest;

import java.io.File;

final class AvatarUploadCallback implements ImagePathCallback {
    final HomeFragment fragment;

    AvatarUploadCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onImagePath(String filePath) {
        // A null or empty path ends here and nothing is uploaded.
        if (!TextUtils.isEmpty(filePath)) {
            File realFilePath = fragment.topProgressHolder.getCompressedImage(
                    filePath);
            // 上传
            if (realFilePath != null) {
                // The transfer manager is created on first use and kept on the fragment for later
                // uploads.
                if (fragment.bannerHandler == null) {
                    fragment.bannerHandler = new FileTransferManager();
                }

                fragment.bannerHandler.upload(
                        new UploadRequest(LoginManager.getDefaultInstance()
                                .getLoginAccount().token).setUpFile(realFilePath)
                                .setProgressListener(
                                        new AvatarUploadProgressListener(this)),
                        new AvatarUploadResponseListener(this));
            }
        }
    }
}

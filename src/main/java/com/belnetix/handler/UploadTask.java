/*
 * Runs on FileTransferManager's pool to start one upload. It answers the listener directly when
 * offline; otherwise it issues the call and stores it under the file path.
 */
package com.belnetix.handler;

import belnetix.base.network.OkHttpUtil;
import belnetix.base.network.ResponseListener;

import com.belnetix.R;
import com.belnetix.model.requests.UploadRequest;

import app.lib.NetworkMonitor;
import app.lib.message.ResponseMessage;

final class UploadTask implements Runnable {

    final FileTransferManager owner;
    final ResponseListener listener;
    final String filePath;
    final UploadRequest request;

    UploadTask(FileTransferManager owner, ResponseListener listener, String filePath, UploadRequest request) {
        this.owner = owner;
        this.listener = listener;
        this.filePath = filePath;
        this.request = request;
    }

    @Override
    public final void run() {
        if(NetworkMonitor.getInstance().isOffline() && null != listener) {
            ResponseMessage message = new ResponseMessage();
            message.messageRes = R.string.req_no_network;
            // Reports through onResponse, whereas DownloadTask's offline path uses onResult with a
            // ResponseResult.
            listener.onResponse(false, null, message);
        } else {
            // The call is built by OkHttpUtil.newDownloadCall from the request's HTTP request.
            // UploadResponseListener removes this entry when the reply arrives.
            owner.requests.put(filePath, OkHttpUtil.newDownloadCall(request.getRequest(), new UploadResponseListener(this)));
        }
    }
}

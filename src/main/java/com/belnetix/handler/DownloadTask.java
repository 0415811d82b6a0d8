/*
 * Runs on FileTransferManager's pool to start one download. When offline it reports no network to
 * the listener; otherwise it starts a progress call and records it in the manager's requests map.
 */
package com.belnetix.handler;

import belnetix.base.model.DownloadRequest;
import belnetix.base.network.OkHttpUtil;
import belnetix.base.network.ResponseListener;

import com.belnetix.R;

import java.io.File;

import app.lib.NetworkMonitor;
import app.lib.message.ResponseMessage;

final class DownloadTask implements Runnable {

    final FileTransferManager owner;
    final ResponseListener listener;
    final DownloadRequest request;
    final String url;
    final File file;

    DownloadTask(FileTransferManager owner, ResponseListener listener, DownloadRequest request, String url, File file) {
        this.owner = owner;
        this.listener = listener;
        this.request = request;
        this.url = url;
        this.file = file;
    }

    @Override
    public final void run() {
        // Offline with a null listener falls to the else branch, and the call is still started.
        if(NetworkMonitor.getInstance().isOffline() && null != listener) {
            ResponseMessage message = new ResponseMessage();
            message.messageRes = R.string.req_no_network;
            // The failure carries only the req_no_network string resource, with null response
            // text.
            listener.onResult(new ResponseListener.ResponseResult(false, null, message));
        } else {
            // While this call is stored, download skips later requests for the URL, until
            // DownloadCallback or FileWriteTask cancels and removes it.
            owner.requests.put(request.getUrl(), OkHttpUtil.newProgressCall(request, new DownloadCallback(this)));
        }
    }
}

/*
 * Receives the OkHttp outcome of a DownloadTask. A failure drops the stored call and is passed to
 * the listener, while a response is written to disk by a FileWriteTask on the manager's pool.
 */
package com.belnetix.handler;

import com.squareup.okhttp.Call;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

final class DownloadCallback implements Callback {

    final DownloadTask task;

    DownloadCallback(DownloadTask task) {

        this.task = task;
    }

    @Override
    public final void onFailure(Request req, IOException e) {
        // Removing the URL entry lets FileTransferManager.download start the same URL again.
        if(task.owner.requests.containsKey(task.url)) {
            ((Call) task.owner.requests.get(task.url)).cancel();
            task.owner.requests.remove(task.url);
        }

        if(null != task.listener) {
            task.listener.onFailure(req, e);
        }
    }

    @Override
    public final void onResponse(Response res) {
        // The body is copied on the executor rather than on the OkHttp callback thread.
        task.owner.executor.execute(new FileWriteTask(this, res));
    }
}

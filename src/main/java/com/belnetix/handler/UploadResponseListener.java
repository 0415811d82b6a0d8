/*
 * Completes an UploadTask: it frees the file path's entry in the manager's requests map and,
 * unless the manager is flagged cancelled, hands the raw outcome to the task's listener.
 */
package com.belnetix.handler;

import belnetix.base.network.ApiResponseListener;
import belnetix.base.network.ResponseListener;

import com.squareup.okhttp.Call;

import app.lib.message.ResponseMessage;

final class UploadResponseListener extends ApiResponseListener {

    final UploadTask task;

    UploadResponseListener(UploadTask task) {

        this.task = task;
    }

    @Override
    public final void onResponse(boolean success, String rawRes, ResponseMessage msg) {
        // Done before the cancelled check, so the path is freed for a new upload even when the
        // result is dropped.
        if(task.owner.requests.containsKey(task.filePath)) {
            ((Call) task.owner.requests.get(task.filePath)).cancel();
            task.owner.requests.remove(task.filePath);
        }

        if(!task.owner.cancelled && null != task.listener) {
            task.listener.onResult(new ResponseListener.ResponseResult(success, rawRes, msg));
        }
    }
}

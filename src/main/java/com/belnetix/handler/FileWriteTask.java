/*
 * Copies a finished download's response body into the task's target file, then reports success or
 * failure to the listener and releases the URL entry in the manager's requests map. It runs on
 * FileTransferManager's executor, queued by DownloadCallback.onResponse.
 */
package com.belnetix.handler;

import belnetix.base.network.ResponseListener;

import com.belnetix.R;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.Response;

import app.lib.message.ResponseMessage;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

final class FileWriteTask implements Runnable {

    final DownloadCallback callback;
    final Response body;

    FileWriteTask(DownloadCallback callback, Response body) {
        this.callback = callback;
        this.body = body;
    }

    @Override
    public final void run() {
        FileOutputStream fos = null;
        InputStream is = null;
        // ok turns true only after the whole body has been copied and flushed. Any
        // FileNotFoundException or IOException leaves it false, and the error is printed, not
        // thrown.
        boolean ok = false;
        try {
            fos = new FileOutputStream(callback.task.file);
            is = body.body().byteStream();
            int p;
            // read returns -1 at end of stream, and each write uses the count p actually read, so
            // a 5000-byte body is written as 2048, 2048 and 904 bytes.
            byte[] buffer = new byte[2048];
            while((p = is.read(buffer, 0, 2048)) != -1) {
                fos.write(buffer, 0, p);
            }
            fos.flush();
            ok = true;
            is.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // is and fos are closed on every path, including after an I/O error.
            if(null != is) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            try {
                if(null != fos) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        if(null != callback.task.listener) {
            // The result carries no response text. On success the message holds the
            // icon_change_success string resource; on failure it is an empty ResponseMessage.
            ResponseListener.ResponseResult result = new ResponseListener.ResponseResult().setSuccess(ok);
            ResponseMessage message = new ResponseMessage();
            if(ok) {
                message.messageRes = R.string.icon_change_success;
            }
            callback.task.listener.onResult(result.setMsg(message));
        }

        // This runs after the listener is notified, so a download of the same URL requested from
        // inside that listener still finds the old call uncancelled and is skipped.
        if(callback.task.owner.requests.containsKey(callback.task.url)) {
            ((Call) callback.task.owner.requests.get(callback.task.url)).cancel();
            callback.task.owner.requests.remove(callback.task.url);
        }
    }
}

/*
 * OkHttp callback for the message-confirm request that only logs the outcome: the exception
 * message on failure, or the whole response body on success. Neither path posts events or changes
 * any state.
 */
package com.belnetix.handler;

import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import r.lib.util.Logger;

import java.io.IOException;

/**
 * 解决消息返回回调响应
 * 
 */
final class ConfirmMessageCallback implements Callback {

    final MessageHandler handler;

    ConfirmMessageCallback(MessageHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void onFailure(Request req, IOException e) {
        Logger.log("onFailure－" + e.getMessage());
    }

    @Override
    public final void onResponse(Response res) throws IOException {
        // string() reads and consumes the body, so it can be read only once.
        Logger.log("onResponse-" + res.body().string());
    }

}

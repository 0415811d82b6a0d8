/*
 * Passes the raw body of a successful tips response straight to the caller's callback. A failure
 * or a null callback produces nothing, and no event is ever posted.
 */
package com.belnetix.handler;

import app.lib.callback.ValueCallback;
import app.lib.message.ResponseMessage;

import belnetix.base.network.ResultDispatchListener;

final class MaintenanceTipsListener extends ResultDispatchListener {
    final MaintenanceHandler handler;
    final ValueCallback callback;

    MaintenanceTipsListener(MaintenanceHandler handler, ValueCallback callback) {
        this.handler = handler;
        this.callback = callback;
    }

    @Override
    public final void onResponse(boolean success, String data, ResponseMessage message) {
        if (success && callback != null) {
            callback.onValue(data);
        }
    }
}

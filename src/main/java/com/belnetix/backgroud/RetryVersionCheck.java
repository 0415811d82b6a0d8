/*
 * Posted through StateService's helper after a failed version check, it shows the failure's
 * message as a short toast. No request is sent again.
 */
package com.belnetix.backgroud;

import app.lib.message.ResponseMessage;

final class RetryVersionCheck implements Runnable {
    final VersionCheckCallback owner;
    final ResponseMessage callback;

    RetryVersionCheck(VersionCheckCallback owner, ResponseMessage callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.showShortToast(owner.owner.getApplicationContext());
    }
}

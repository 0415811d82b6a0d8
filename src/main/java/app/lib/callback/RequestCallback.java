/*
 * Callback for a request's outcome: success, failure, and a server ResponseMessage.
 */
package app.lib.callback;

import app.lib.message.ResponseMessage;

public interface RequestCallback {
    void success();

    void failed();

    void onMessage(ResponseMessage message);
}

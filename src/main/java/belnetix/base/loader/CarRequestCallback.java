/*
 * Bridges a request sent by CarManager.sendCarRequest to a ValueCallback. On success the raw
 * response string becomes the value; on failure the callback gets failed() and then the response
 * message. A null callback is ignored.
 */
package belnetix.base.loader;

import app.lib.callback.ValueCallback;
import app.lib.message.ResponseMessage;
import belnetix.base.network.ResultDispatchListener;

final class CarRequestCallback extends ResultDispatchListener {
    final CarManager owner;
    final ValueCallback callback;

    CarRequestCallback(CarManager carmanager1, ValueCallback callback) {
        this.owner = carmanager1;
        this.callback = callback;
    }

    @Override
    public final void onResponse(boolean flag, String s, ResponseMessage responseMessage) {
        if(flag) {
            if (this.callback != null)
                this.callback.onValue(s);
        } else if (this.callback != null) {
            this.callback.failed();
            this.callback.onMessage(responseMessage);
        }
    }
}

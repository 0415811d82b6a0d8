/*
 * Used by CarManager.loadCarList when no car list is cached. Once the LoadCarsRequest succeeds and
 * LoadCarsResponseListener has stored the list, it calls loadCarList again with the same key and
 * callback, and that call now finds the cached JSON.
 */
package belnetix.base.loader;

import app.lib.callback.RequestCallback;
import app.lib.callback.ValueCallback;
import app.lib.message.ResponseMessage;

final class CarListRetryCallback implements RequestCallback {
    final CarManager owner;
    final String key;
    final ValueCallback callback;

    CarListRetryCallback(CarManager carmanager, String key, ValueCallback listener) {
        this.owner = carmanager;
        this.key = key;
        this.callback = listener;
    }

    @Override
    public final void failed() {
        if (callback != null)
            callback.failed();
    }

    @Override
    public final void onMessage(ResponseMessage responsemessage) {
        if (callback != null)
            callback.onMessage(responsemessage);
    }

    @Override
    public final void success() {
        owner.loadCarList(key, callback);
    }
}

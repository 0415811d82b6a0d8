/*
 * Adapts the LoadCarsRequest sent by CarManager.loadCarCount to a ValueCallback that wants the
 * number of cars; on success it reads the count that LoadCarsResponseListener has just stored
 * under "user.cars.size".
 */
package belnetix.base.loader;

import app.lib.callback.RequestCallback;
import app.lib.callback.ValueCallback;
import app.lib.message.ResponseMessage;
import r.lib.util.AppContext;
import r.lib.util.ConfigStore;

final class CarCountLoadCallback implements RequestCallback {
    final CarManager owner;
    final ValueCallback callback;

    CarCountLoadCallback(CarManager carmanager, ValueCallback listener) {
        this.owner = carmanager;
        this.callback = listener;
    }

    @Override
    public final void failed() {
        if (callback != null) {
            callback.failed();
            // On failure the caller still gets the value 0 after failed(), so a CarPickCallback,
            // for one, runs both its failed path and its zero-car branch.
            callback.onValue(0);
        }
    }

    @Override
    public final void onMessage(ResponseMessage responseMessage) {
        if (callback != null)
            callback.onMessage(responseMessage);
    }

    @Override
    public final void success() {
        if (callback != null)
            callback.onValue(ConfigStore.get("app.user", AppContext.get(), "user.cars.size", 0));
    }
}

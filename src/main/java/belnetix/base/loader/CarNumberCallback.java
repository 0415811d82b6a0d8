/*
 * Final step of CarManager.checkAndPickCar for a user with exactly one car. It receives the cached
 * car list from loadCarList and passes the first car's carNumber to the PickResultCallback held by
 * its CarPickCallback; messages are shown as a short toast.
 */
package belnetix.base.loader;

import app.lib.callback.ValueCallback;
import app.lib.message.ResponseMessage;
import r.lib.util.AppContext;
import belnetix.base.model.Car;

import java.util.List;

final class CarNumberCallback implements ValueCallback {
    final CarPickCallback owner;

    CarNumberCallback(CarPickCallback carpickcallback) {
        this.owner = carpickcallback;
    }

    @Override
    public final void failed() {
        if (owner.callback != null) {
            owner.callback.onFailed();
        }
    }

    @Override
    public final void onMessage(ResponseMessage responsemessage) {
        responsemessage.showShortToast(AppContext.get());
    }

    @Override
    public final void onValue(Object obj) {
        List list;

        list = (List) obj;
        if (owner.callback != null)
            owner.callback.onCarPicked(((Car) list.get(0)).carNumber);
    }

    @Override
    public final void success() {
    }
}

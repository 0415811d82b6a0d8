/*
 * Receives the car count from CarManager.loadCarCount and decides how checkAndPickCar ends for the
 * PickResultCallback. Messages are shown as a short toast rather than passed on.
 */
package belnetix.base.loader;

import android.widget.Toast;

import app.lib.callback.ValueCallback;
import app.lib.message.ResponseMessage;
import r.lib.util.AppContext;
import belnetix.base.R;
import belnetix.base.callback.PickResultCallback;

final class CarPickCallback implements ValueCallback {
    final CarManager owner;
    final PickResultCallback callback;
    final String key;

    CarPickCallback(CarManager carmanager, PickResultCallback pickresultcallback, String s) {
        this.owner = carmanager;
        this.callback = pickresultcallback;
        this.key = s;
    }

    @Override
    public final void failed() {
        if (callback != null) {
            callback.onFailed();
        }
    }

    @Override
    public final void onMessage(ResponseMessage responsemessage) {
        responsemessage.showShortToast(AppContext.get());
    }

    @Override
    public final void onValue(Object obj) {
        int i = ((Integer) obj).intValue();

        // Example: a count of 3 calls onMultipleCars. A count of 1 loads the list and picks that
        // car through CarNumberCallback. A count of 0, including the 0 that CarCountLoadCallback
        // reports on failure, shows err_nocar and calls onFailed.
        if (i > 1) {
            if (callback != null)
                callback.onMultipleCars();
        } else if (i == 1) {
            owner.loadCarList(key, new CarNumberCallback(this));
        } else {
            Toast.makeText(AppContext.get(), R.string.err_nocar, Toast.LENGTH_SHORT)
                    .show();
            if (callback != null)
                callback.onFailed();
        }
    }

    @Override
    public final void success() {
    }
}

/*
 * Stores the answer to a LoadCarsRequest in ConfigStore, then reports to an optional
 * RequestCallback. CarCountLoadCallback and CarListRetryCallback rely on the cache being written
 * before success() is called.
 */
package belnetix.base.loader;

import app.lib.callback.RequestCallback;
import app.lib.message.ResponseMessage;
import r.lib.util.AppContext;
import r.lib.util.ConfigStore;
import belnetix.base.network.ResultDispatchListener;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;

final class LoadCarsResponseListener extends ResultDispatchListener {
    final CarManager owner;
    final RequestCallback callback;

    LoadCarsResponseListener(CarManager owner, RequestCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final void onResponse(boolean success, String response, ResponseMessage responseMessage) {

        if (success) {
            JSONArray array = JSON.parseArray(response);
            // The raw JSON is saved as it came, and its element count is saved separately; for
            // example, a three-car array stores 3 under "user.cars.size".
            ConfigStore.put("app.user", AppContext.get(), "user.cars", response);
            ConfigStore.put("app.user", AppContext.get(), "user.cars.size", array.size());
            if (callback != null)
                callback.success();
        } else {
            // A failure leaves no count (-1) and does not touch "user.cars", so loadCarCount asks
            // the server again next time.
            ConfigStore.put("app.user", AppContext.get(), "user.cars.size", -1);

            if (callback != null) {
                // onMessage comes before failed() here, the reverse of the order
                // CarRequestCallback uses.
                callback.onMessage(responseMessage);
                callback.failed();
            }
        }
    }
}

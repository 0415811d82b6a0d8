/*
 * Singleton that owns the user's car data. It sends add, remove, list and info requests through
 * RequestManager.sendRequest and pairs each request with a listener that updates state or posts
 * MyCarListEvents. The car list and its size are cached in ConfigStore under "app.user" as
 * "user.cars" and "user.cars.size", written by LoadCarsResponseListener. loadCarCount and
 * loadCarList read that cache first and call the server only when it is empty. The in-memory cars
 * and carParams lists are filled by CarInfoListener and cleared by loadCarInfo, clearAll and
 * detach.
 */
package belnetix.base.loader;

import android.text.TextUtils;

import app.lib.callback.RequestCallback;
import app.lib.callback.ValueCallback;
import app.lib.message.ResponseMessage;
import r.lib.util.AppContext;
import r.lib.util.ConfigStore;
import belnetix.base.R;
import belnetix.base.RequestManager;
import belnetix.base.callback.PickResultCallback;
import belnetix.base.model.AddCarRequest;
import belnetix.base.model.Car;
import belnetix.base.model.CarProp;
import belnetix.base.model.GetMyCarInfoRequest;
import belnetix.base.model.LoadCarsRequest;
import belnetix.base.model.MyCarListEvent;
import belnetix.base.model.RemoveCarRequest;
import belnetix.base.network.RequestHolder;
import belnetix.base.network.ResponseListener;

import com.alibaba.fastjson.JSON;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public final class CarManager extends RequestManager {
    private static CarManager instance;
    /**
     * Holds every top-level CarProp of a loadCarInfo answer; getCars returns this same list, so
     * callers see later changes.
     */
    List<CarProp> cars;
    /**
     * Collects the subParams of entries whose type is 0, gathered across all cars of one
     * loadCarInfo answer.
     */
    List<CarProp> carParams;
    private ResponseListener carInfoListener;
    private ResponseListener addCarListener;
    private ResponseListener removeCarListener;

    public CarManager() {
        this.cars = new ArrayList();
        this.carParams = new ArrayList();
        this.carInfoListener = new CarInfoListener(this);
        this.addCarListener = new AddCarEventListener(this);
        this.removeCarListener = new RemoveCarEventListener(this);
    }

    public static CarManager getInstance() {
        if (instance == null) {
            instance = new CarManager();
        }
        return instance;
    }

    public static void clearCarCache() {
        ConfigStore.remove("app.user", AppContext.get(), "user.cars");
        ConfigStore.remove("app.user", AppContext.get(), "user.cars.size");
    }

    @Override
    public final void detach() {
        super.detach();
        this.cars.clear();
        this.carParams.clear();
    }

    public final void addCar(AddCarRequest addCarRequest) {
        // Event 101 is posted before sending. If sendRequest refuses the request, event 102
        // follows at once; otherwise AddCarEventListener posts 102 when the answer arrives.
        EventBus.getDefault().post(new MyCarListEvent(101));
        boolean sentRequest = sendRequest(addCarRequest, this.addCarListener);
        if (!sentRequest) {
            EventBus.getDefault().post(new MyCarListEvent(102));
        }
    }

    public final void checkAndPickCar(String token, PickResultCallback result) {
        loadCarCount(new CarPickCallback(this, result, token));
    }

    public final void clearAll() {
        this.cars.clear();
        this.carParams.clear();
        clearCarCache();
    }

    public final void loadCarCount(ValueCallback listener) {

        // A default of -1 means no count is cached; a cached 0 is a real count and is answered
        // without a request.
        int carCount = (Integer) ConfigStore.get("app.user", AppContext.get(), "user.cars.size", -1);
        if (carCount < 0) {
            String token = LoginManager.getDefaultInstance().getLoginAccount().token;
            loadCars(new LoadCarsRequest(token), new CarCountLoadCallback(this, listener));
        } else {
            listener.onValue(carCount);
        }
    }

    public final void sendCarRequest(RequestHolder requestHolder, ValueCallback listener) {
        // When the request can't be sent, the listener gets only an err_addcar_failed message, not
        // failed().
        if (!sendRequest(requestHolder, new CarRequestCallback(this, listener))) {
            ResponseMessage message = new ResponseMessage();
            message.messageRes = R.string.err_addcar_failed;
            listener.onMessage(message);

        }
    }

    public final void loadCars(LoadCarsRequest request, RequestCallback listener) {
        boolean sentRequest = sendRequest(request, new LoadCarsResponseListener(this, listener));
        if (!sentRequest && listener != null) {
            ResponseMessage msg = new ResponseMessage();
            msg.messageRes = R.string.err_loadcarfailed;
            listener.onMessage(msg);
            listener.failed();
        }
    }

    public final List<CarProp> getCarParams() {
        return this.carParams;
    }

    public final List<CarProp> getCars() {
        return this.cars;
    }

    public final void loadCarInfo(GetMyCarInfoRequest request) {
        // Both lists are emptied before the request, so they read as empty until CarInfoListener
        // has handled the answer.
        this.cars.clear();
        this.carParams.clear();
        sendRequest(request, this.carInfoListener);
    }

    public final void loadCarList(String token, ValueCallback listener) {
        // An empty or missing "user.cars" entry triggers a server load whose success calls this
        // method again through CarListRetryCallback. The token argument is only passed along; the
        // request itself uses the logged-in account's token.
        String json = (String) ConfigStore.get("app.user", AppContext.get(), "user.cars", "");
        if (TextUtils.isEmpty(json)) {
            String accessToken = LoginManager.getDefaultInstance().getLoginAccount().token;
            loadCars(new LoadCarsRequest(accessToken), new CarListRetryCallback(this, token, listener));
        } else {
            if (listener != null) {
                listener.onValue(JSON.parseArray(json, Car.class));
            }
        }
    }

    /**
     * Picks one of the user's cars, as checkAndPickCar does.
     */
    public final void loadCarList(String token, PickResultCallback result) {
        checkAndPickCar(token, result);
    }

    public final void removeCar(RemoveCarRequest removeCarRequest) {
        EventBus.getDefault().post(new MyCarListEvent(101));
        boolean sentRequest = sendRequest(removeCarRequest, this.removeCarListener);
        if (!sentRequest) {
            EventBus.getDefault().post(new MyCarListEvent(102));
        }
    }
}

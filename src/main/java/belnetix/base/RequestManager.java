package belnetix.base;

import android.content.Context;

import belnetix.base.loader.Stoppable;
import belnetix.base.network.OkHttpUtil;
import belnetix.base.network.RequestHolder;
import belnetix.base.network.ResponseListener;

import com.squareup.okhttp.ai;
import com.squareup.okhttp.f;

import java.util.Collection;
import java.util.HashMap;

import app.lib.NetworkMonitor;
import app.lib.message.ResponseMessage;
import r.lib.util.Logger;

/**
 * 接口请求管理器
 */
public class RequestManager implements Stoppable {
    protected Context context;
    public boolean cancelled;
    /**
     * Keyed by URL, so at most one call is tracked per URL.
     */
    public HashMap requests = new HashMap();

    public RequestManager() {
    }

    public RequestManager(Context context) {
        this.context = context;
    }

    public void detach() {
        this.context = null;
        stop();
    }

    public final boolean sendRequest(RequestHolder requestHolder, ResponseListener responseListener) {
        // Sending clears the flag set by stop(), so results are delivered again.
        this.cancelled = false;
        ai request = requestHolder.getRequest();
        String url = request.d();
        // A request for the same URL that is still pending is not sent again
        if (this.requests.get(request.d()) == null || ((f) this.requests.get(request.d())).b()) {
            Logger.log("网络- " + request + "\n" + requestHolder + "\n" + NetworkMonitor.getInstance().isOffline());
            // When offline, a listener gets an err_offline failure at once and nothing is sent;
            // without a listener the request still goes out.
            if (NetworkMonitor.getInstance().isOffline() && responseListener != null) {
                ResponseMessage responseMessage = new ResponseMessage();
                responseMessage.messageRes = R.string.err_offline;
                responseListener.onResult(new ResponseListener.ResponseResult(false, null, responseMessage));
                return false;
            }
            // Replaces any earlier entry for the same URL.
            this.requests.put(request.d(), OkHttpUtil.newCall(request, new RequestCallback(this, url, responseListener)));
            return true;
        }
        return false;
    }

    @Override
    public final void stop() {
        // Set first so callbacks arriving after stop drop their results.
        this.cancelled = true;
        if (!this.requests.isEmpty()) {
            for (f call : (Collection<f>) this.requests.values()) {
                call.a();
            }
            this.requests.clear();
        }
    }
}

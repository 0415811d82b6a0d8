package belnetix.base;

import android.content.Context;

import belnetix.base.loader.Stoppable;
import belnetix.base.network.OkHttpUtil;
import belnetix.base.network.RequestHolder;
import belnetix.base.network.ResponseListener;

import com.squareup.okhttp.Call;
import com.squareup.okhttp.Request;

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

    /** Detaches the manager: its context is dropped and its calls are cancelled. */
    public final void release() {
        detach();
    }

    /** Same as release; the update service closes its downloader with it. */
    public final void close() {
        detach();
    }

    /** Cancels the pending calls; their results are dropped. */
    public final void cancel() {
        stop();
    }

    /** The loading popup was dismissed: the pending calls are cancelled. */
    public final void onPopupDismiss() {
        stop();
    }

    /** The user cancelled the wait: the pending calls are cancelled. */
    public void clear() {
        stop();
    }

    public void reset() {
        stop();
    }

    /** Results are delivered again after an earlier stop(). */
    public final void prepare() {
        this.cancelled = false;
    }

    public final boolean sendRequest(RequestHolder requestHolder, ResponseListener responseListener) {
        // Sending clears the flag set by stop(), so results are delivered again.
        this.cancelled = false;
        Request request = requestHolder.getRequest();
        String url = request.urlString();
        // A request for the same URL that is still pending is not sent again
        if (this.requests.get(request.urlString()) == null || ((Call) this.requests.get(request.urlString())).isCanceled()) {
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
            RequestCallback callback = new RequestCallback(this, url, responseListener);
            callback.call = OkHttpUtil.newCall(request, callback);
            this.requests.put(request.urlString(), callback.call);
            return true;
        }
        return false;
    }

    @Override
    public final void stop() {
        // Set first so callbacks arriving after stop drop their results.
        this.cancelled = true;
        if (!this.requests.isEmpty()) {
            for (Call call : (Collection<Call>) this.requests.values()) {
                call.cancel();
            }
            this.requests.clear();
        }
    }
}

package belnetix.base;

import belnetix.base.network.ApiResponseListener;
import belnetix.base.network.ResponseListener;

import com.squareup.okhttp.Call;

import app.lib.message.ResponseMessage;
import r.lib.util.Logger;

final class RequestCallback extends ApiResponseListener {
    final RequestManager manager;
    final ResponseListener listener;
    final String url;
    /** The call this callback answers, set by sendRequest once the call is made. */
    Call call;

    RequestCallback(RequestManager requestManager, String url, ResponseListener responseListener) {
        super();
        this.manager = requestManager;
        this.url = url;
        this.listener = responseListener;
    }

    @Override
    public final void onResponse(boolean success, String data, ResponseMessage responseMessage) {
        Logger.log("访问返回时－" + this.url + " \n" + data + "\n" + responseMessage);
        // A call that stop() cancelled is no longer tracked, and a newer call for the same URL may
        // stand in its place.
        boolean stopped = this.call != null && this.call.isCanceled();
        // Removing this call's entry lets a later request to the same URL be sent.
        if (this.call != null && this.manager.requests.get(this.url) == this.call) {
            this.call.cancel();
            this.manager.requests.remove(this.url);
        }
        // Results are dropped after stop() or when no listener was given.
        if (!stopped && !this.manager.cancelled && this.listener != null) {
            // Paging state is forwarded only to listeners that track it.
            if (this.listener instanceof ApiResponseListener) {
                ((ApiResponseListener) this.listener).setLastPage(isLastPage());
            }
            this.listener.onResult(new ResponseListener.ResponseResult(success, data, responseMessage));
        }
    }
}

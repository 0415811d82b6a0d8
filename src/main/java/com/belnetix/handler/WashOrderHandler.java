/*
 * Sends wash order and wash info requests. Order results go out as WashOrderEvent on the EventBus
 * through one shared listener, and info results go to the ValueCallback given to the constructor.
 */
package com.belnetix.handler;

import belnetix.base.RequestManager;
import belnetix.base.network.ResponseListener;

import com.belnetix.model.event.WashOrderEvent;
import com.belnetix.model.requests.GenWashOrderRequest;
import com.belnetix.model.requests.WashInfoExRequest;
import com.belnetix.model.requests.WashInfoRequest;

import app.lib.callback.ValueCallback;

import de.greenrobot.event.EventBus;

public final class WashOrderHandler extends RequestManager {

    private ResponseListener orderListener = new WashOrderResponseListener(this);
    private ResponseListener infoListener = new WashInfoResponseListener(this);
    ValueCallback listener;

    public WashOrderHandler(ValueCallback listener) {
        this.listener = listener;
    }

    public final void generateWashOrder(GenWashOrderRequest req) {
        // 101 is posted before sending. If sendRequest returns false, 102 is posted here;
        // otherwise WashOrderResponseListener posts it with the reply.
        EventBus.getDefault().post(new WashOrderEvent(101));
        if(!sendRequest(req, orderListener)) {
            EventBus.getDefault().post(new WashOrderEvent(102));
        }
    }

    /**
     * Both info requests share infoListener, so their results reach the same callback in the same
     * form.
     */
    public final void loadWashInfoEx(WashInfoExRequest req) {
        sendRequest(req, infoListener);
    }

    public final void loadWashInfo(WashInfoRequest req) {
        sendRequest(req, infoListener);
    }
}

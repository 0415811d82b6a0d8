/*
 * Reports a wash order reply on the EventBus: 102 for every reply, then 103 on success or 105 on
 * failure, each carrying the response message.
 */
package com.belnetix.handler;

import belnetix.base.network.ResponseListener;

import com.belnetix.model.event.WashOrderEvent;

import app.lib.message.ResponseMessage;

import de.greenrobot.event.EventBus;

final class WashOrderResponseListener extends ResponseListener {

    final WashOrderHandler handler;

    WashOrderResponseListener(WashOrderHandler handler) {

        this.handler = handler;
    }

    @Override
    public final void onResponse(boolean success, String rawRes, ResponseMessage msg) {
        // Posted first in both branches, pairing the 101 that generateWashOrder posted before
        // sending.
        EventBus.getDefault().post(new WashOrderEvent(102));
        if(success) {
            //生成洗车订单成功
            EventBus.getDefault().post(new WashOrderEvent(103).setMessage(msg));
        } else {
            EventBus.getDefault().post(new WashOrderEvent(105).setMessage(msg));
        }
    }
}

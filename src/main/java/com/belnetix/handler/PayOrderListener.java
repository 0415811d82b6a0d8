/*
 * Reports payment results as OrderDetailEvents: 102 first on every result, then 103 in mode 2 with
 * the response message on success, or 105 with the message on failure. Mode 2 sets payment apart
 * from detail (mode 1) and cancel (mode 3) on the shared event type.
 */
package com.belnetix.handler;

import belnetix.base.network.ResponseListener;

import com.belnetix.model.event.OrderDetailEvent;

import de.greenrobot.event.EventBus;

import app.lib.message.ResponseMessage;
import r.lib.util.Logger;

/**
 * 支付订单回调
 * 
 */
final class PayOrderListener extends ResponseListener {

    final OrderHandler handler;

    PayOrderListener(OrderHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void onResult(boolean requestStatus, String rawResponse, ResponseMessage responseMessage) {
        Logger.log("支付订单回调－" + requestStatus + rawResponse);
        EventBus.getDefault().post(new OrderDetailEvent(102));
        if (requestStatus) {
            EventBus.getDefault().post(
                    new OrderDetailEvent(103).setMode(2).setMessage(
                            responseMessage));
        } else {
            EventBus.getDefault().post(
                    new OrderDetailEvent(105).setMessage(responseMessage));
        }
    }
}

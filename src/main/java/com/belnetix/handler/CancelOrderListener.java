/*
 * Maps the order-cancel response to OrderDetailEvents: 102 on every result, then 103 in mode 3 on
 * success, or 105 with the server message on failure. Payment and detail results share this event
 * type, so mode 3 is what marks a cancel result.
 */
package com.belnetix.handler;

import belnetix.base.network.ResponseListener;

import com.belnetix.model.event.OrderDetailEvent;

import de.greenrobot.event.EventBus;

import app.lib.message.ResponseMessage;
import r.lib.util.Logger;

/**
 * 退单回调
 * 
 */
final class CancelOrderListener extends ResponseListener {

    final OrderHandler handler;

    CancelOrderListener(OrderHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void onResult(boolean requestStatus, String rawResponse, ResponseMessage responseMessage) {
        Logger.log("退订单回调－" + requestStatus + rawResponse);
        EventBus.getDefault().post(new OrderDetailEvent(102));
        if (requestStatus) {
            EventBus.getDefault().post(
                    new OrderDetailEvent(103).setMode(3));
        } else {
            EventBus.getDefault().post(
                    new OrderDetailEvent(105).setMessage(responseMessage));
        }
    }
}

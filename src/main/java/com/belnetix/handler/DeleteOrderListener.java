/*
 * Reports the order-delete result as DeleteOrderEvents: 102 on every result, then 103 on success
 * or 105 on failure, both carrying the server's response message. OrderHandler.deleteOrder posts
 * 101 before sending, and this listener ends that sequence.
 */
package com.belnetix.handler;

import belnetix.base.network.ResponseListener;

import com.belnetix.model.event.DeleteOrderEvent;

import de.greenrobot.event.EventBus;

import app.lib.message.ResponseMessage;
import r.lib.util.Logger;

/**
 * 订单删除回调handler
 * 
 */
final class DeleteOrderListener extends ResponseListener {

    final OrderHandler handler;

    DeleteOrderListener(OrderHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void onResult(boolean requestStatus, String rawResponse, ResponseMessage responseMessage) {
        Logger.log("删除回调－" + requestStatus + rawResponse);
        // Posted before the outcome, so 102 always comes before 103 or 105.
        EventBus.getDefault().post(new DeleteOrderEvent(102));
        if (requestStatus) {
            EventBus.getDefault().post(
                    new DeleteOrderEvent(103).setMessage(responseMessage));

        } else {
            EventBus.getDefault().post(
                    new DeleteOrderEvent(105).setMessage(responseMessage));
        }
    }
}

/*
 * Reports the care-order creation result as CareOrderEvents: 102 on every result, then 103 on
 * success or 105 on failure, each carrying the server's message. It closes the sequence that
 * OrderHandler.genCareOrder starts by posting 101.
 */
package com.belnetix.handler;

import belnetix.base.network.ResponseListener;

import com.belnetix.model.event.CareOrderEvent;

import de.greenrobot.event.EventBus;

import app.lib.message.ResponseMessage;
import r.lib.util.Logger;

/**
 * 生成CareOrder订单回调
 * 
 */
final class GenCareOrderListener extends ResponseListener {

    final OrderHandler handler;

    GenCareOrderListener(OrderHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void onResult(boolean requestStatus, String rawResponse, ResponseMessage responseMessage) {
        Logger.log("生成回调－" + requestStatus + rawResponse);
        // Posted first, so 102 always comes before 103 or 105.
        EventBus.getDefault().post(new CareOrderEvent(102));
        if (requestStatus) {
            EventBus.getDefault().post(
                    new CareOrderEvent(103).setMessage(responseMessage));

        } else {
            EventBus.getDefault().post(
                    new CareOrderEvent(105).setMessage(responseMessage));
        }
    }
}

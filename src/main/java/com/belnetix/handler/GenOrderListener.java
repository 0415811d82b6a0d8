/*
 * Reports the result of the order request built by genSelectedOrder as GenOrderEvents. 102 comes
 * first on every result. On success a HomeEvent with option 1 is posted before 103 with the
 * message, so home subscribers hear first; failure posts 105 with the message.
 */
package com.belnetix.handler;

import belnetix.base.network.ResponseListener;

import com.belnetix.model.event.GenOrderEvent;
import com.belnetix.model.event.HomeEvent;

import de.greenrobot.event.EventBus;

import app.lib.message.ResponseMessage;
import r.lib.util.Logger;

/**
 * 生成订单回调Handler
 * 
 */
final class GenOrderListener extends ResponseListener {

    final ShoppingCarHandler handler;

    GenOrderListener(ShoppingCarHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void onResult(boolean requestStatus, String rawResponse, ResponseMessage responseMessage) {
        Logger.log("购物车生成订单回调－" + rawResponse);
        EventBus.getDefault().post(new GenOrderEvent(102));
        if (requestStatus) {
            // The same HomeEvent option is posted after a successful add to cart.
            EventBus.getDefault().post(new HomeEvent().setOption(1));
            EventBus.getDefault().post(
                    new GenOrderEvent(103).setMessage(responseMessage));
        } else {
            EventBus.getDefault().post(
                    new GenOrderEvent(105).setMessage(responseMessage));
        }
    }

}

/*
 * Turns the add-to-cart response into ShoppingCarEvents on the event bus. Success also posts a
 * HomeEvent with option 1, then a 103 event in mode 1 carrying the response message; failure posts
 * 105 with the message.
 */
package com.belnetix.handler;

import belnetix.base.network.ResponseListener;

import com.belnetix.model.event.HomeEvent;
import com.belnetix.model.event.ShoppingCarEvent;

import de.greenrobot.event.EventBus;

import app.lib.message.ResponseMessage;

/**
 * 添加商品到购物车回调Handler
 * 
 */
final class AddToCartListener extends ResponseListener {

    final ShoppingCarHandler handler;

    AddToCartListener(ShoppingCarHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void onResult(boolean requestStatus, String rawResponse, ResponseMessage responseMessage) {
        // Posted before either branch, so subscribers always see 102 ahead of 103 or 105.
        EventBus.getDefault().post(new ShoppingCarEvent(102));
        if (requestStatus) {
            EventBus.getDefault().post(new HomeEvent().setOption(1));
            EventBus.getDefault().post(
                    new ShoppingCarEvent(103).setMode(1).setMessage(responseMessage));
        } else {
            EventBus.getDefault().post(
                    new ShoppingCarEvent(105).setMessage(responseMessage));
        }
    }
}

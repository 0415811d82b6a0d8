/*
 * Applies a cart-item delete result to ShoppingCarHandler. On success it removes the item at
 * deletePosition, which deleteCartItem set before sending, then posts 103 in mode 7 and again in
 * mode 2 with that position. Failure posts 105 with the message, and 102 comes first in both
 * cases.
 */
package com.belnetix.handler;

import belnetix.base.network.ResponseListener;

import com.belnetix.model.event.ShoppingCarEvent;

import de.greenrobot.event.EventBus;

import app.lib.message.ResponseMessage;

/**
 * 删除购物车的回调Handler
 * 
 */
final class DeleteCartItemListener extends ResponseListener {

    final ShoppingCarHandler handler;

    DeleteCartItemListener(ShoppingCarHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void onResult(boolean requestStatus, String rawResponse, ResponseMessage responseMessage) {
        EventBus.getDefault().post(new ShoppingCarEvent(102));
        if (requestStatus) {
            // A negative position, such as the starting value of -1, skips the removal, but both
            // events are still posted.
            if (handler.deletePosition >= 0) {
                handler.cartItems.remove(handler.deletePosition);
            }
            EventBus.getDefault().post(new ShoppingCarEvent(103).setMode(7));
            EventBus.getDefault().post(
                    new ShoppingCarEvent(103).setMode(2).setPosition(
                            handler.deletePosition));
        } else {
            EventBus.getDefault().post(
                    new ShoppingCarEvent(105).setMessage(responseMessage));
        }
    }
}

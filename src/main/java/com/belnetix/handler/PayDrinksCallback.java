/*
 * Finishes a drinks-order request for a StateCallback. On success it empties the manager's cart
 * and then calls onStateFinish, success and onMessage in that order. On failure it calls
 * onStateFinish and onMessage, and calls failed only for the code response.drinks.failed.
 */
package com.belnetix.handler;

import belnetix.base.network.ResultDispatchListener;

import app.lib.callback.StateCallback;
import app.lib.message.ResponseMessage;

final class PayDrinksCallback extends ResultDispatchListener {

    final DrinksManager manager;
    final StateCallback callback;

    PayDrinksCallback(DrinksManager manager, StateCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public final void onResponse(boolean result, String code, ResponseMessage message) {
        if (result) {
            // The cart is cleared even when no callback was given.
            manager.cart.clear();
            if (callback != null) {
                callback.onStateFinish();
                callback.success();
                callback.onMessage(message);
            }
        } else {
            if (callback != null) {
                callback.onStateFinish();
                callback.onMessage(message);
                if ("response.drinks.failed".equals(code)) {
                    callback.failed();
                }
            }
        }
    }

}

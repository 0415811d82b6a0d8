/*
 * Reports a drinks-order response on the EventBus with a 102 event first. On success it posts a
 * mode-2 103 event with the message, and on failure a 105 event.
 */
package com.belnetix.handler;

import belnetix.base.network.ResponseListener;

import com.belnetix.model.event.DrinksEvent;

import de.greenrobot.event.EventBus;

import app.lib.message.ResponseMessage;

import r.lib.util.Logger;

/**
 * 饮料订单回调事件
 */
final class DrinksOrderCallback extends ResponseListener {

    final DrinksManager manager;

    DrinksOrderCallback(DrinksManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onResponse(boolean success, String jsonResult, ResponseMessage message) {
        Logger.log("茶水下单回调－" + success + jsonResult);
        EventBus.getDefault().post(new DrinksEvent(102));
        if (success) {
            EventBus.getDefault().post(new DrinksEvent(103).setMode(2).setMessage(message));
        } else {
            DrinksEvent event = new DrinksEvent(105);
            // Only the failure code response.drinks.failed gets mode 3; other failures post 105
            // with no mode set.
            if ("response.drinks.failed".equals(jsonResult)) {
                event.setMode(3);
            }
            EventBus.getDefault().post(event.setMessage(message));
        }
    }
}

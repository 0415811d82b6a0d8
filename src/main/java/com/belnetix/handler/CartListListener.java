/*
 * Parses the cart list reply into ShoppingCarHandler.cartItems and reports the outcome as
 * ShoppingCarEvent codes on the EventBus.
 */
package com.belnetix.handler;

import belnetix.base.network.ResponseListener;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.belnetix.model.ShoppinCarItem;
import com.belnetix.model.event.ShoppingCarEvent;

import app.lib.message.ResponseMessage;
import r.lib.util.Logger;

import de.greenrobot.event.EventBus;

final class CartListListener extends ResponseListener {

    final ShoppingCarHandler cart;

    CartListListener(ShoppingCarHandler cart) {
        this.cart = cart;
    }

    @Override
    public final void onResponse(boolean success, String rawRes, ResponseMessage msg) {
        Logger.log("购物车列表回调－" + rawRes);
        // Code 102 is posted first for every reply, success or not, before any result event.
        EventBus.getDefault().post(new ShoppingCarEvent(102));
        if(success) {
            JSONArray array = JSON.parseArray(rawRes);
            if(array != null) {
                int size = array.size();
                String obj;
                ShoppinCarItem carItem;
                for(int i=0; i<size; i++) {
                    obj = array.getString(i);
                    carItem = JSON.parseObject(obj, ShoppinCarItem.class);
                    carItem.picMain = "http://www.app.example/pro/" + carItem.picMain;
                    // tempNumber starts equal to number; CartSyncListener copies number into
                    // tempNumber again after a sync succeeds.
                    carItem.tempNumber = carItem.number;
                    // Items are appended to whatever cartItems already holds, because this
                    // listener does not clear it.
                    cart.cartItems.add(carItem);
                }
                // Two result events, mode 7 then mode 4, follow the whole list; a null array posts
                // neither.
                EventBus.getDefault().post(new ShoppingCarEvent(103).setMode(7));
                EventBus.getDefault().post(new ShoppingCarEvent(103).setMode(4));
            }
        } else {
            EventBus.getDefault().post(new ShoppingCarEvent(105).setMessage(msg));
        }
    }
}

/*
 * Finds cart items whose number differs from tempNumber and sends their new numbers to the server
 * in one update request. It runs on ShoppingCarHandler's pool through syncCartItems, records the
 * changed positions in the handler's changedIndices, and calls refreshCart only when at least one
 * item changed.
 */
package com.belnetix.handler;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.belnetix.model.ShoppinCarItem;
import com.belnetix.model.requests.UpdateShoppingCarItemRequest;

import r.lib.util.Logger;

import belnetix.base.loader.LoginManager;

/**
 * 同步
 * 
 */
final class CartSyncRunnable implements Runnable {

    final ShoppingCarHandler cartHandler;

    CartSyncRunnable(ShoppingCarHandler shoppingCarHandler) {
        cartHandler = shoppingCarHandler;
    }

    @Override
    public final void run() {
        Logger.log("检查购物车更新");
        JSONArray array = new JSONArray();
        boolean hasToSync = false;
        int arrSize = cartHandler.cartItems.size();
        // Cleared on each run so changedIndices holds only this pass's positions; for example,
        // changes at 0 and 2 give {0, 2} and a two-entry goodsInfo array.
        cartHandler.changedIndices.clear();
        for (int i = 0; i < arrSize; i++) {
            ShoppinCarItem item = cartHandler.cartItems.get(i);
            if (item.number != item.tempNumber) {
                hasToSync = true;
                JSONObject object = new JSONObject();
                object.put("shoppingCarItemId", item.shoppingCarItemId);
                object.put("number", item.number);
                array.add(object);
                cartHandler.changedIndices.add(i);
            }
        }

        // No request is sent when nothing changed; a logged-in account is needed because its token
        // goes in the request.
        if (hasToSync) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("goodsInfo", array);
            cartHandler.refreshCart(new UpdateShoppingCarItemRequest(LoginManager.getDefaultInstance()
                    .getLoginAccount().token, jsonObject.toJSONString()));
        }
    }
}

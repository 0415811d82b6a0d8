/*
 * After a successful quantity sync, marks each changed cart item as synced by copying number into
 * tempNumber. It then clears ShoppingCarHandler.changedIndices and posts ShoppingCarEvent(103)
 * mode 3.
 */
package com.belnetix.handler;

import belnetix.base.network.ResponseListener;

import com.belnetix.model.ShoppinCarItem;
import com.belnetix.model.event.ShoppingCarEvent;

import app.lib.message.ResponseMessage;

import de.greenrobot.event.EventBus;

import java.util.Set;

final class CartSyncListener extends ResponseListener {

    final ShoppingCarHandler cart;

    CartSyncListener(ShoppingCarHandler cart) {
        this.cart = cart;
    }

    @Override
    public final void onResponse(boolean success, String rawRes, ResponseMessage msg) {
        if(success) {
            // Each entry is a position in cartItems, so the list must not have shrunk or been
            // reordered since the indices were recorded. On failure nothing is cleared and the
            // indices remain for a later sync.
            for(Integer pos : (Set<Integer>) cart.changedIndices) {
                //同步数量
                ShoppinCarItem carItem = (ShoppinCarItem) cart.cartItems.get(pos);
                carItem.tempNumber = carItem.number;
            }
            cart.changedIndices.clear();
            EventBus.getDefault().post(new ShoppingCarEvent(103).setMode(3));
        }
    }
}

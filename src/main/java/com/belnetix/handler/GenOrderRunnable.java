/*
 * Executor task that runs ShoppingCarHandler.genSelectedOrder for one shop; genOrder submits it
 * while the handler's pool is still open.
 */
package com.belnetix.handler;

/**
 * 生成订单Runnable
 * 
 */
final class GenOrderRunnable implements Runnable {

    final ShoppingCarHandler cartHandler;
    final String shopId;

    GenOrderRunnable(ShoppingCarHandler handler, String shopId) {
        this.cartHandler = handler;
        this.shopId = shopId;
    }

    @Override
    public final void run() {
        ShoppingCarHandler.genSelectedOrder(cartHandler, shopId);
    }
}

/*
 * Thread that does the same work as GenOrderRunnable; genOrder starts one instead once the
 * handler's pool has been shut down.
 */
package com.belnetix.handler;

/**
 * 当线程池被关闭时，封装在线程中
 * 
 */
final class GenOrderThread extends Thread {

    final ShoppingCarHandler cartHandler;
    final String shopId;

    GenOrderThread(ShoppingCarHandler handler, String shopId) {
        this.cartHandler = handler;
        this.shopId = shopId;
    }

    @Override
    public final void run() {
        ShoppingCarHandler.genSelectedOrder(cartHandler, shopId);
    }
}

/*
 * Loads the shop's header, body and category ads in that order on the executor thread, pausing 200
 * ms between requests; an interrupt during a pause is printed and the next load still runs.
 */
package com.belnetix.ui;

final class LayoutReadyTask implements Runnable {
    final LayoutReadyListener listener;

    LayoutReadyTask(LayoutReadyListener owner) {
        super();
        listener = owner;
    }

    @Override
    public void run() {
        ShopActivity.loadHeaderAds(listener.activity);
        try {
            Thread.sleep(200);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        ShopActivity.loadBodyAds(listener.activity);

        try {
            Thread.sleep(200);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        ShopActivity.loadCategoryAds(listener.activity);
    }
}

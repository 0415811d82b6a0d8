/*
 * Retry task for the top ads after a failed load: it sleeps five seconds, waits in one-second
 * steps while the shop activity is paused, then requests the header ads again.
 */
package com.belnetix.ui;

final class TopAdDelayedTask implements Runnable {
    final TopAdLoadCallback loader;

    TopAdDelayedTask(TopAdLoadCallback owner) {
        super();
        loader = owner;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(5000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        while (loader.activity.paused) {
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        ShopActivity.loadHeaderAds(loader.activity);
    }
}

/*
 * Background task that waits five seconds, then polls once a second while the shop activity's
 * paused flag is set, and only then reloads the body ads.
 */
package com.belnetix.ui;

final class DelayedInitTask implements Runnable {
    final ShopActivity activity;

    DelayedInitTask(ShopActivity owner) {
        super();
        activity = owner;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(5000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        while (activity.paused) {
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        ShopActivity.loadBodyAds(activity);
    }
}

/*
 * Background retry for category ads: after a five-second wait it polls once a second until the
 * shop activity is no longer paused, then reloads the category ads.
 */
package com.belnetix.ui;

final class DelayedLoadTask implements Runnable {
    final ShopActivity activity;

    DelayedLoadTask(ShopActivity owner) {
        super();
        activity = owner;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(5000);
        } catch (InterruptedException e) {
            // On interrupt it restores the thread's interrupt flag and returns without loading
            // anything.
            Thread.currentThread().interrupt();
            return;
        }

        while (activity.paused) {
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }

        ShopActivity.loadCategoryAds(activity);
    }
}

/*
 * Runnable that delays category loading. It waits five seconds, then polls once a second while the
 * activity's paused flag is set, and finally calls CategoryGoodsActivity.loadCategories. It blocks
 * with Thread.sleep, so it must not run on the main thread.
 */
package com.belnetix.ui;

final class CategoryGoodsDelayTask implements Runnable {
    final CategoryGoodsActivity activity;

    CategoryGoodsDelayTask(CategoryGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // An interrupt during the first delay is only printed, and the task still goes on to the
        // polling loop.
        try {
            Thread.sleep(5000L);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // wait until the activity clears its flag before loading
        while (activity.paused) {
            // Leaves without loading once the activity is finishing. Example: if paused clears 6.5
            // s after start, the checks at 5, 6 and 7 s lead to loading at about 7 s.
            if (activity.isFinishing()) {
                return;
            }
            try {
                Thread.sleep(1000L);
            } catch (InterruptedException e) {
                e.printStackTrace();
                // Restores the interrupt flag that catching the exception cleared, then gives up
                // without loading.
                Thread.currentThread().interrupt();
                return;
            }
        }
        CategoryGoodsActivity.loadCategories(activity);
    }
}

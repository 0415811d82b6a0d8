/*
 * Global-layout listener that, on the first layout pass only, hands a LayoutReadyTask to the shop
 * activity's executor so the ad loads begin after the screen is laid out.
 */
package com.belnetix.ui;

import android.view.ViewTreeObserver;

final class LayoutReadyListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final ShopActivity activity;
    private boolean scheduled;

    LayoutReadyListener(ShopActivity owner) {
        super();
        activity = owner;
    }

    @Override
    public void onGlobalLayout() {
        if (!scheduled) {
            scheduled = true;
            activity.executor.execute(new LayoutReadyTask(this));
        }
    }
}

/*
 * Opens the order list and then finishes the extended wash-car screen, so back does not return to
 * it.
 */
package com.belnetix.ui;

import android.content.Intent;

final class WashCarExOrderRedirectTask implements Runnable {

    final WashCarExActivity activity;

    WashCarExOrderRedirectTask(WashCarExActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.startActivity(new Intent(activity, MyOrderListActivity.class));
        activity.finish();
    }
}

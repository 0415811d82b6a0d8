/*
 * Opens the order list and then finishes the wash-car screen, so back does not return to it.
 */
package com.belnetix.ui;

import android.content.Intent;

final class WashCarOrderRedirectTask implements Runnable {

    final WashCarActivity activity;

    WashCarOrderRedirectTask(WashCarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.startActivity(new Intent(activity, MyOrderListActivity.class));
        activity.finish();
    }
}

/*
 * Back button handler for the extended wash-car screen; a click finishes the activity.
 */
package com.belnetix.ui;

import android.view.View;

final class WashCarExBackListener implements View.OnClickListener {

    final WashCarExActivity activity;

    WashCarExBackListener(WashCarExActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}

/*
 * Back button handler for the wash-car screen; a click finishes the activity.
 */
package com.belnetix.ui;

import android.view.View;

final class WashCarBackListener implements View.OnClickListener {

    final WashCarActivity activity;

    WashCarBackListener(WashCarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}

/*
 * Click listener that finishes the FeedbackActivity it holds, used for back navigation.
 */
package com.belnetix.ui;

import android.view.View;

final class FeedbackBackClickListener implements View.OnClickListener {
    final FeedbackActivity activity;

    FeedbackBackClickListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}

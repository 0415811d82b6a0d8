/*
 * Click listener that finishes the ChargeRecordActivity it holds, used for back navigation.
 */
package com.belnetix.ui;

import android.view.View;

final class ChargeRecordBackClickListener implements View.OnClickListener {
    final ChargeRecordActivity activity;

    ChargeRecordBackClickListener(ChargeRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}

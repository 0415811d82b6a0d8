/*
 * Click listener that finishes the ChargeActivity it holds, used for back navigation.
 */
package com.belnetix.ui;

import android.view.View;

final class ChargeBackClickListener implements View.OnClickListener {
    final ChargeActivity activity;

    ChargeBackClickListener(ChargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}

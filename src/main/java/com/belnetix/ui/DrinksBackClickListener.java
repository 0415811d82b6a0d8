/*
 * Click listener that finishes the DrinksActivity it holds, used for back navigation.
 */
package com.belnetix.ui;

import android.view.View;

final class DrinksBackClickListener implements View.OnClickListener {
    final DrinksActivity activity;

    DrinksBackClickListener(DrinksActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}

/*
 * Click listener that finishes the CityOnlineActivity it holds, used for back navigation.
 */
package com.belnetix.ui;

import android.view.View;

final class CityOnlineBackClickListener implements View.OnClickListener {
    final CityOnlineActivity activity;

    CityOnlineBackClickListener(CityOnlineActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}

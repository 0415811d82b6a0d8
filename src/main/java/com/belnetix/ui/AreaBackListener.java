/*
 * Closes the area chooser on a back click, hiding the soft keyboard from the clicked view first so
 * it does not stay up after the activity finishes.
 */
package com.belnetix.ui;

import android.view.View;

import belnetix.base.ui.ViewUtils;

final class AreaBackListener implements View.OnClickListener {

    final AreaChooseActivity activity;

    AreaBackListener(AreaChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ViewUtils.hideSoftInput(activity.getApplicationContext(), v);
        activity.finish();
    }
}

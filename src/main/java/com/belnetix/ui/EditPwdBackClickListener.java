/*
 * Click listener that finishes the EditPwdActivity it holds, used for back navigation.
 */
package com.belnetix.ui;

import android.view.View;

final class EditPwdBackClickListener implements View.OnClickListener {
    final EditPwdActivity activity;

    EditPwdBackClickListener(EditPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}

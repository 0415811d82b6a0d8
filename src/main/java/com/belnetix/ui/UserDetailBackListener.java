/*
 * Back button handler for the user detail screen; a click finishes the activity with no save or
 * confirm step.
 */
package com.belnetix.ui;

import android.view.View;

final class UserDetailBackListener implements View.OnClickListener {

    final UserDetailActivity activity;

    UserDetailBackListener(UserDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}

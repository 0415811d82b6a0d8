/*
 * Back button handler for the saved list screen; a click just finishes the activity.
 */
package com.belnetix.ui;

import android.view.View;

final class SavedListBackListener implements View.OnClickListener {

    final UserSavedListActivity activity;

    SavedListBackListener(UserSavedListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}

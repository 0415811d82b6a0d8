/*
 * Triggers the saved list's automatic refresh once, on the first global layout, after the list has
 * been laid out.
 */
package com.belnetix.ui;

import android.view.ViewTreeObserver;

final class SavedListLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {


    final UserSavedListActivity activity;
    private boolean attached;

    SavedListLayoutListener(UserSavedListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        // attached flips on the first call so later layout passes do not refresh again.
        if (!attached) {
            attached = true;
            activity.listView.autoRefresh();
        }
    }
}

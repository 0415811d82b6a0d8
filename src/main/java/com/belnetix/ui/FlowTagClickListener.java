/*
 * Opens the image popup for a tag view in a flow layout: it records the view's current index as
 * the activity's insert position, then shows the popup at the bottom of the root view.
 */
package com.belnetix.ui;

import android.view.Gravity;
import android.view.View;

import belnetix.base.ui.ViewUtils;

import com.belnetix.widget.FlowLayout;

final class FlowTagClickListener implements View.OnClickListener{

    final AddTopicActivity activity;
    final FlowLayout layout;
    final View view;

    FlowTagClickListener(AddTopicActivity activity, FlowLayout layout, View view) {
        this.activity = activity;
        this.layout = layout;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        ViewUtils.hideSoftInput(activity.getApplicationContext(), v);
        // The index is read at click time, not stored when the listener is made, so it stays
        // correct after earlier children are removed.
        activity.insertIndex = layout.indexOfChild(view);
        activity.popup.showAtLocation(activity.findRootView(), Gravity.BOTTOM, 0, 0);
    }
}

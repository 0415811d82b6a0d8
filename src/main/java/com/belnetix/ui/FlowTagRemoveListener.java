/*
 * Removes an image from the add-topic screen when its remove control is clicked, hiding the
 * keyboard first.
 */
package com.belnetix.ui;

import android.view.View;

import belnetix.base.ui.ViewUtils;

import com.belnetix.widget.FlowLayout;

final class FlowTagRemoveListener implements View.OnClickListener {

    final AddTopicActivity activity;
    final FlowLayout layout;
    final View view;

    FlowTagRemoveListener(AddTopicActivity activity, FlowLayout layout, View view) {
        this.activity = activity;
        this.layout = layout;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        ViewUtils.hideSoftInput(activity.getApplicationContext(), v);
        // The index is looked up at click time; indexOfChild gives -1 if the view is no longer in
        // the layout.
        activity.removeImageAt(layout.indexOfChild(view));
    }
}

/*
 * Close button listener for the topic detail screen: it hides the soft keyboard for the clicked
 * view, then finishes the activity.
 */
package com.belnetix.ui;

import android.view.View;

import belnetix.base.ui.ViewUtils;

final class TopicCloseClickListener implements View.OnClickListener {
    final TopicDetailActivity activity;

    TopicCloseClickListener(TopicDetailActivity owner) {
        super();
        activity = owner;
    }

    @Override
    public void onClick(View v) {
        ViewUtils.hideSoftInput(activity , v);
        activity.finish();
    }
}

/*
 * When the reply popup closes, calls cancel on the TopicManager instance for the application
 * context.
 */
package com.belnetix.ui;

import android.widget.PopupWindow;

import com.belnetix.handler.TopicManager;

final class TopicReplyDismissListener implements PopupWindow.OnDismissListener {
    final TopicDetailActivity activity;

    TopicReplyDismissListener(TopicDetailActivity owner) {
        super();
        activity = owner;
    }

    @Override
    public void onDismiss() {
        TopicManager.getInstance(activity.getApplicationContext()).cancel();
    }
}

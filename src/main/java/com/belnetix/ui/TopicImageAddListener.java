/*
 * On click, removes the image at the activity's current insert position; a negative insert index
 * means no slot is chosen, so nothing is removed.
 */
package com.belnetix.ui;

import android.view.View;

final class TopicImageAddListener implements View.OnClickListener {

    final TopicTagClickListener parent;

    TopicImageAddListener(TopicTagClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        if (parent.activity.insertIndex >= 0) {
            parent.activity.removeImageAt(parent.activity.insertIndex);
        }
    }
}

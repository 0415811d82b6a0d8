/*
 * Touch listener that hides the soft keyboard on any touch of its view; returning false leaves the
 * event unconsumed, so the view still handles it normally.
 */
package com.belnetix.ui;

import android.view.MotionEvent;
import android.view.View;

import belnetix.base.ui.ViewUtils;

final class TopicTouchListener implements View.OnTouchListener {
    final TopicDetailActivity activity;

    TopicTouchListener(TopicDetailActivity owner) {
        super();
        activity = owner;
    }

    @Override
    public boolean onTouch(View v , MotionEvent event) {
        // hide the soft keyboard if it showing
        ViewUtils.hideSoftInput(activity.getApplicationContext() , v);
        return false;
    }
}

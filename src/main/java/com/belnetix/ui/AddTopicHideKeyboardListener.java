/*
 * Click listener for the add-topic screen that hides the soft keyboard for the clicked view and
 * then finishes the activity, in that order.
 */
package com.belnetix.ui;

import android.view.View;

import belnetix.base.ui.ViewUtils;

final class AddTopicHideKeyboardListener implements View.OnClickListener
{
    final AddTopicActivity activity;

    AddTopicHideKeyboardListener(AddTopicActivity addTopicActivity)
    {
        this.activity = addTopicActivity;
    }

    @Override
    public final void onClick(View view)
    {
        // 隐藏输入法
        ViewUtils.hideSoftInput(activity.getApplicationContext(), view);

        activity.finish();
    }
}

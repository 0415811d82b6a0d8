/*
 * Button handler on the add-topic screen that hides the keyboard and shows the image action popup
 * at the bottom of the root view. The popup and its two callbacks are created on the first click
 * and reused after that.
 */
package com.belnetix.ui;

import android.view.Gravity;
import android.view.View;

import belnetix.base.ui.ViewUtils;

import com.belnetix.ui.popupwindow.BottomActionPopupWindow;
import com.belnetix.widget.FlowLayout;

/**
 * 张贴图片按钮事件
 *
 */
final class TopicTagClickListener implements View.OnClickListener {
    final AddTopicActivity activity;
    final FlowLayout layout;

    TopicTagClickListener(AddTopicActivity owner , FlowLayout topicPics) {
        super();
        activity = owner;
        layout = topicPics;
    }

    @Override
    public void onClick(View v) {
        // hide any show keyboard
        ViewUtils.hideSoftInput(activity.getApplicationContext() , v);

        if (activity.popup == null) {
            activity.popup = new BottomActionPopupWindow(activity , null ,
                    new ImageSelectCallback(this) , 0 , 0);
            activity.popup.setActionListener(new TopicImageAddListener(this));
        }

        // The index is reset to -1 on every click, so a value left by an earlier action does not
        // carry over into this one.
        activity.insertIndex = -1;

        // show popup
        activity.popup.showAtLocation(activity.getRootView() , Gravity.BOTTOM , 0 , 0);
    }
}

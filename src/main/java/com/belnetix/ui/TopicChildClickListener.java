package com.belnetix.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;

import com.belnetix.model.TopicReply;

final class TopicChildClickListener implements ExpandableListView.OnChildClickListener {
    final TopicDetailActivity activity;

    TopicChildClickListener(TopicDetailActivity owner) {
        super();
        activity = owner;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent , View v , int groupPosition , int childPosition , long id) {
        boolean isResetClick = false;

        // get the clicked topic reply sub item
        final TopicReply clickedReply = (TopicReply) ((TopicReply) activity.replies.get(groupPosition)).subReplieList.get((int) id);

        // check if is the topic reply sub item has been clicked
        // so we can remove the reply point
        if (activity.selectedReply != null && !activity.selectedReply.isGroupItem && activity.selectedReply.groupPosition == groupPosition && activity.selectedReply.childPosition == childPosition) {
            // A second tap on the selected child clears the selection, but only for a reply with a
            // non-empty replyId that is not the current user's.
            if (!TextUtils.isEmpty(clickedReply.replyId) && !activity.userId.equals(clickedReply.replyId)) {
                isResetClick = true;
            }
        }

        // reset selected target point and cursor
        activity.resetReplySelection(true);

        if (!isResetClick) {
            // show the selected reply point
            activity.selectedReply = new ExpandableItemView(groupPosition , childPosition , v , parent);
            activity.selectedReply.reply = clickedReply;
            // set selected status
            activity.selectedReply.reply.selected = true;
            // show cursor
            activity.showReplyTarget(activity.selectedReply);
        }

        // we consumed the event
        return true;
    }
}

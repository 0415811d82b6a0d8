package com.belnetix.ui;

import com.belnetix.handler.TopicManager;
import com.belnetix.model.requests.TopicReplyListRequest;

final class TopicRefreshStartTask implements Runnable {
    final TopicDetailActivity activity;

    TopicRefreshStartTask(TopicDetailActivity owner) {
        super();
        activity = owner;
    }

    @Override
    public void run() {
        // refresh the list view
        // PullToRefresh 2.1.1 calls no refresh listener for a refresh started in code, so the
        // replies are loaded here, once per refresh.
        if (!activity.viewHolder.refreshList.isRefreshing()) {
            activity.viewHolder.refreshList.setRefreshing();
            TopicManager.getInstance(activity.getApplicationContext())
                    .loadReplies(new TopicReplyListRequest(activity.token, activity.topic.topicId));
        }
    }
}

/*
 * Pull-to-refresh handler for topic replies. Pulling down reloads the first page through
 * TopicManager with the shared request. Pulling up loads the next page, or only schedules a reload
 * when fewer than 15 reply groups are shown.
 */
package com.belnetix.ui;

import com.belnetix.handler.TopicManager;
import com.belnetix.model.requests.TopicReplyListRequest;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

final class TopicRefreshListener implements PullToRefreshBase.OnRefreshListener2 {
    final TopicDetailActivity activity;
    final TopicReplyListRequest request;

    TopicRefreshListener(TopicDetailActivity owner , TopicReplyListRequest req) {
        super();
        activity = owner;
        request = req;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        TopicManager.getInstance(activity.getApplicationContext()).loadReplies(request);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // if less then 15, no more pages need to be loaded
        if (activity.replyAdapter.getGroupCount() < 15) {
            // A short list means the last page has already been loaded, so no further page is
            // requested.
            activity.scheduleReload();
        } else {
            TopicManager.getInstance(activity.getApplicationContext()).loadMoreReplies(request);
        }
    }
}

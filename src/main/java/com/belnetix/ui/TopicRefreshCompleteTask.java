/*
 * Runnable that tells the topic detail activity's pull-to-refresh list that its refresh has
 * finished.
 */
package com.belnetix.ui;

final class TopicRefreshCompleteTask implements Runnable {
    final TopicDetailActivity activity;

    TopicRefreshCompleteTask(TopicDetailActivity owner) {
        super();
        activity = owner;
    }

    @Override
    public void run() {
        activity.viewHolder.refreshList.onRefreshComplete();
    }
}

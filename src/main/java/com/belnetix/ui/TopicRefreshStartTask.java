package com.belnetix.ui;

final class TopicRefreshStartTask implements Runnable {
    final TopicDetailActivity activity;

    TopicRefreshStartTask(TopicDetailActivity owner) {
        super();
        activity = owner;
    }

    @Override
    public void run() {
        // refresh the list view
        activity.viewHolder.refreshList.setRefreshing();
    }
}

package com.belnetix.ui;

import android.widget.AbsListView;

import com.b.a.b.f_2;

final class TopicScrollListener implements AbsListView.OnScrollListener {
    final TopicDetailActivity activity;

    TopicScrollListener(TopicDetailActivity owner) {
        super();
        activity = owner;
    }

    @Override
    public void onScrollStateChanged(AbsListView view , int scrollState) {
        // let's pause image loading task while flinging to improve performance
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_FLING) {
            f_2.a().d();
        } else {
            f_2.a().e();
        }
    }

    @Override
    public void onScroll(AbsListView view , int firstVisibleItem , int visibleItemCount , int totalItemCount) {
    }

}

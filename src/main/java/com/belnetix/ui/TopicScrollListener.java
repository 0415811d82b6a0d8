/*
 * Scroll listener for the topic detail list that pauses the shared ImageLoader while the list
 * flings and resumes it in any other scroll state.
 */
package com.belnetix.ui;

import android.widget.AbsListView;

import com.nostra13.universalimageloader.core.ImageLoader;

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
            ImageLoader.getInstance().pause();
        } else {
            // Idle and touch scrolling both resume loading, so images held back during a fling
            // load once the list slows down.
            ImageLoader.getInstance().resume();
        }
    }

    @Override
    public void onScroll(AbsListView view , int firstVisibleItem , int visibleItemCount , int totalItemCount) {
    }

}

/*
 * Pauses the shared ImageLoader while the list is flinging and resumes it for every other scroll
 * state, so images are not loaded during fast scrolling.
 */
package com.belnetix.ui.fragment;

import android.widget.AbsListView;

import com.nostra13.universalimageloader.core.ImageLoader;

final class ScrollPauseListener implements AbsListView.OnScrollListener {
    final BBSFragment fragment;

    ScrollPauseListener(BBSFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
        // Touch-driven scrolling and idle both resume loading; only a fling pauses it.
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_FLING) {
            ImageLoader.getInstance().pause();
        } else {
            ImageLoader.getInstance().resume();
        }
    }
}

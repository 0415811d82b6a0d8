/*
 * Pauses image loading while the order detail list flings and resumes it in any other scroll
 * state.
 */
package com.belnetix.ui;

import android.widget.AbsListView;

import com.nostra13.universalimageloader.core.ImageLoader;

final class OrderListScrollListener implements AbsListView.OnScrollListener {
	final MyOrderDetailActivity activity;

	OrderListScrollListener(MyOrderDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
	}

	@Override
	public final void onScrollStateChanged(AbsListView view, int scrollState) {
		// image loading is held back while the list flings
		if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_FLING) {
			// This pauses the shared ImageLoader instance, so loads for every view using it wait
			// until resume.
			ImageLoader.getInstance().pause();
		} else {
			ImageLoader.getInstance().resume();
		}
	}

}

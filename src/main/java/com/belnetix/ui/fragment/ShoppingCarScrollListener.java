package com.belnetix.ui.fragment;

import android.widget.AbsListView;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Pauses the image loader only while the list flings and resumes it on every other scroll state.
 */
final class ShoppingCarScrollListener implements AbsListView.OnScrollListener {
	final ShoppingCarFragment shoppingCarFragment;
	ShoppingCarScrollListener(ShoppingCarFragment fragment) {
		this.shoppingCarFragment = fragment;
	}

	@Override
	public final void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
	}

	@Override
	public final void onScrollStateChanged(AbsListView view, int scrollState) {
		// Idle and touch scrolling both take the else branch.
		if (scrollState == SCROLL_STATE_FLING) {
			ImageLoader.getInstance().pause();
		} else {
			ImageLoader.getInstance().resume();
		}
	}
}

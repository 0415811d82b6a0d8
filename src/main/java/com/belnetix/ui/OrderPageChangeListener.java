package com.belnetix.ui;

import android.support.v4.view.ViewPager;

import com.belnetix.ui.fragment.OrderListFragment;

/**
 * Moves visibility between cached order list fragments when the page changes.
 */
final class OrderPageChangeListener implements ViewPager.OnPageChangeListener {
	final MyOrderListActivity activity;

	OrderPageChangeListener(MyOrderListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onPageScrollStateChanged(int state) {
	}

	@Override
	public final void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {
	}

	@Override
	public final void onPageSelected(int position) {
		// currentTab still names the old page here, so it is hidden before the index moves.
		activity.fragments.get(activity.currentTab).onHiddenChanged(true);
		// Both fragments must already be cached by OrderPagerAdapter.getItem.
		OrderListFragment fragment = activity.fragments.get(position);
		fragment.setPagerVisible(true);
		fragment.onHiddenChanged(false);
		activity.currentTab = position;
		// The menu is rebuilt after currentTab is updated.
		activity.supportInvalidateOptionsMenu();
	}
}

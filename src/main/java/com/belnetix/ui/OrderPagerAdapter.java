/*
 * Gives the order list pager one page per entry in the activity's tabTypes, each an order list
 * filtered by that status.
 */
package com.belnetix.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.belnetix.ui.fragment.OrderListFragment;

final class OrderPagerAdapter extends FragmentPagerAdapter {
	final MyOrderListActivity activity;

	OrderPagerAdapter(MyOrderListActivity activity, FragmentManager fm) {
		super(fm);
		this.activity = activity;
	}

	@Override
	public final Fragment getItem(int position) {
		// fragments are created lazily and cached per page
		OrderListFragment fragment = activity.fragments.get(position);
		if (fragment == null) {
			fragment = new OrderListFragment()
					.setOrderStatus(activity.tabTypes[position]);
			// Only the fragment for the tab that is current at creation starts out marked visible.
			fragment.setPagerVisible(activity.currentTab == position);
			activity.fragments.put(position, fragment);
		}
		return fragment;
	}

	@Override
	public final int getCount() {
		// The page count follows tabTypes, so each index 0 to length-1 must have a status there.
		return activity.tabTypes.length;
	}

}

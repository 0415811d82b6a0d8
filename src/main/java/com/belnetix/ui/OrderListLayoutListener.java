/*
 * Moves the pager to the activity's current tab once the first layout pass has run.
 */
package com.belnetix.ui;

import android.support.v4.view.ViewPager;
import android.view.ViewTreeObserver;

final class OrderListLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final MyOrderListActivity activity;
	final ViewPager pager;

	boolean laidOut;

	OrderListLayoutListener(MyOrderListActivity activity,
			ViewPager viewPager) {
		this.activity = activity;
		this.pager = viewPager;
	}

	@Override
	public final void onGlobalLayout() {
		// Only the first layout pass acts, so later passes do not undo the user's page changes.
		if (!laidOut) {
			laidOut = true;
			pager.setCurrentItem(activity.currentTab);
		}
	}

}

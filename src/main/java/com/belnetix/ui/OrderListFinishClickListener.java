/*
 * Closes the order list screen when clicked.
 */
package com.belnetix.ui;

import android.view.View;

final class OrderListFinishClickListener implements View.OnClickListener {
	final MyOrderListActivity activity;

	OrderListFinishClickListener(MyOrderListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}

}

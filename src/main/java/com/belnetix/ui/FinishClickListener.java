/*
 * Closes the order detail screen when clicked.
 */
package com.belnetix.ui;

import android.view.View;

final class FinishClickListener implements View.OnClickListener {
	final MyOrderDetailActivity activity;

	FinishClickListener(MyOrderDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}

/*
 * Closes the scanned goods screen when clicked.
 */
package com.belnetix.ui;

import android.view.View;

final class ScanGoodsFinishClickListener implements View.OnClickListener {
	final ScanGoodsDetailActivity activity;

	ScanGoodsFinishClickListener(ScanGoodsDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}

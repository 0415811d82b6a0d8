/*
 * On click, closes the car selection activity without checking the pending selection.
 */
package com.belnetix.ui;

import android.view.View;

final class CarSelectCloseListener implements View.OnClickListener {
	final CarSelectListActivity activity;

	CarSelectCloseListener(CarSelectListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}

/*
 * On click, clears the pending car selection, and does nothing when no car is pending.
 */
package com.belnetix.ui;

import android.view.View;

final class CarSelectClearListener implements View.OnClickListener {
	final CarSelectListActivity activity;

	CarSelectClearListener(CarSelectListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		if (activity.pendingSelection != null)
			activity.clearSelection();
	}
}

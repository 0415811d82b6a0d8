package com.belnetix.ui;

import android.content.Intent;

import belnetix.base.callback.PickResultCallback;

/**
 * Handles the car and time picker used on the package deal screen.
 */
final class PackageDealActionListener implements PickResultCallback {
	final PackageDealDetailActivity activity;

	PackageDealActionListener(PackageDealDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void openCarSelector() {
		// The picked car comes back with request code 701.
		activity.startActivityForResult(new Intent(activity,
				CarSelectListActivity.class), 701);
	}

	/**
	 * The chosen arrival time is used to create the care order.
	 */
	@Override
	public final void onPicked(String arriveTime) {
		activity.genCareOrder(arriveTime);
	}

	@Override
	public final void onCancel() {
	}

}

package com.belnetix.ui;

import android.content.Intent;

import belnetix.base.callback.PickResultCallback;

/**
 * Handles the car pick used on the package deal screen.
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
	 * The picked car's number is used to create the care order.
	 */
	@Override
	public final void onPicked(String carNumber) {
		activity.genCareOrder(carNumber);
	}

	@Override
	public final void onCancel() {
	}

}

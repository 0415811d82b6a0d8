/*
 * Closes the package deal screen when clicked.
 */
package com.belnetix.ui;

import android.view.View;

final class PackageDealFinishClickListener implements View.OnClickListener {
	final PackageDealDetailActivity activity;

	PackageDealFinishClickListener(PackageDealDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}

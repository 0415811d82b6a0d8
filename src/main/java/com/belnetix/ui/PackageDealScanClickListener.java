/*
 * Opens the barcode capture screen and waits for its result.
 */
package com.belnetix.ui;

import android.content.Intent;
import android.view.View;

import com.belnetix.ui.zxing.CaptureActivity;

final class PackageDealScanClickListener implements View.OnClickListener {
	final PackageDealDetailActivity activity;

	PackageDealScanClickListener(PackageDealDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// The activity's result handling must check for request code 200 to read what was scanned.
		activity.startActivityForResult(
				new Intent(activity, CaptureActivity.class), 200);
	}
}

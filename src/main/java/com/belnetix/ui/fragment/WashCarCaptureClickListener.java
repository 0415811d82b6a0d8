/*
 * Starts CaptureActivity for a result with request code 200 when clicked, so the result returns to
 * the wash car fragment's onActivityResult.
 */
package com.belnetix.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.belnetix.ui.zxing.CaptureActivity;

final class WashCarCaptureClickListener implements View.OnClickListener {
	final WashCarFragment fragment;
	WashCarCaptureClickListener(WashCarFragment f) {
		fragment = f;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(fragment.getActivity(), CaptureActivity.class);
		fragment.startActivityForResult(intent, 200);
	}
}

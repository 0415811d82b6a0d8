/*
 * On click, shows a short "car not selected" toast when nothing is pending. Otherwise it returns
 * RESULT_OK with the chosen car's string form under the "car" extra and closes the activity.
 */
package com.belnetix.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.belnetix.R;

final class CarSelectConfirmListener implements View.OnClickListener {
	final CarSelectListActivity activity;

	CarSelectConfirmListener(CarSelectListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		if (activity.pendingSelection == null) {
			Toast.makeText(activity, R.string.car_not_selected, Toast.LENGTH_SHORT).show();
		} else {
			activity.setResult(
					Activity.RESULT_OK, 
					new Intent().putExtra("car", activity.adapter.getCar(activity.pendingSelection.position).toString()));
			activity.finish();
		}
	}
}

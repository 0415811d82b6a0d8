/*
 * On click, opens AreaChooseActivity and then dismisses the area popup.
 */
package com.belnetix.ui.popupwindow;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.belnetix.ui.AreaChooseActivity;

/**
 * 打开选择区域页面点击
 */
final class HomeAreaOpenAreaClickListener implements View.OnClickListener {
	final HomeAreaChoosePopupWindow window;
	final Context context;

	HomeAreaOpenAreaClickListener(
			HomeAreaChoosePopupWindow window, Context context) {
		this.window = window;
		this.context = context;
	}

	@Override public final void onClick(View v) {
			// NEW_TASK is set because the stored context need not be an Activity, and starting an
			// activity from a non-Activity context requires this flag.
			context.startActivity(new Intent(context, AreaChooseActivity.class)
					.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
			window.dismiss();
	}
}

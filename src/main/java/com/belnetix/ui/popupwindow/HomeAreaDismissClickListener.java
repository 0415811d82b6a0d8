/*
 * Click listener that only dismisses the area-choosing popup it was built with.
 */
package com.belnetix.ui.popupwindow;

import android.view.View;

/**
 * 关闭点击
 */
final class HomeAreaDismissClickListener implements View.OnClickListener {
	final HomeAreaChoosePopupWindow window;

	HomeAreaDismissClickListener(
			HomeAreaChoosePopupWindow window) {
		this.window = window;
	}

	@Override public final void onClick(View v) {
		window.dismiss();
	}
}

/*
 * Clears the order handler's state when a popup on the order detail screen closes.
 */
package com.belnetix.ui;

import android.widget.PopupWindow;

import com.belnetix.handler.OrderHandler;

final class OrderDetailDismissListener implements PopupWindow.OnDismissListener {
	final MyOrderDetailActivity activity;

	OrderDetailDismissListener(MyOrderDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onDismiss() {
		// This acts on the shared default handler, not one held by the activity.
		OrderHandler.getDefaultInstance().clear();
	}
}

/*
 * Releases the given GoodsHandler each time the popup window it listens to is dismissed, whatever
 * caused the dismissal.
 */
package com.belnetix.ui;

import android.widget.PopupWindow;

import com.belnetix.handler.GoodsHandler;

final class CareGoodsDismissListener implements PopupWindow.OnDismissListener {
	final CareGoodsDetailActivity activity;
	final GoodsHandler popupHandler;

	CareGoodsDismissListener(CareGoodsDetailActivity activity, GoodsHandler popupHandler) {
		this.activity = activity;
		this.popupHandler = popupHandler;
	}

	@Override
	public final void onDismiss() {
		this.popupHandler.release();
	}
}

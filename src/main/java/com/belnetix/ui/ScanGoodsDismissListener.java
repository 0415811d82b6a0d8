/*
 * Clears the goods handler's state when a popup on the scanned goods screen closes.
 */
package com.belnetix.ui;

import android.widget.PopupWindow;

import com.belnetix.handler.GoodsHandler;

final class ScanGoodsDismissListener implements PopupWindow.OnDismissListener {
	final ScanGoodsDetailActivity activity;
	final GoodsHandler goodsHandler;

	ScanGoodsDismissListener(ScanGoodsDetailActivity activity,
			GoodsHandler goodsHandler) {
		this.activity = activity;
		this.goodsHandler = goodsHandler;
	}

	@Override
	public final void onDismiss() {
		goodsHandler.clear();
	}
}

/*
 * Loads the goods detail once, on the first layout pass of the scanned goods screen.
 */
package com.belnetix.ui;

import android.view.ViewTreeObserver;

import belnetix.base.loader.LoginManager;
import com.belnetix.handler.GoodsHandler;
import com.belnetix.model.requests.GoodsDetailRequest;

final class ScanGoodsLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final ScanGoodsDetailActivity activity;
	final GoodsHandler goodsHandler;
	final String goodsId;

	/**
	 * Set on the first pass so later layout passes do not send the request again.
	 */
	boolean loaded;

	ScanGoodsLayoutListener(ScanGoodsDetailActivity activity,
			GoodsHandler goodsHandler, String goodsId) {
		this.activity = activity;
		this.goodsHandler = goodsHandler;
		this.goodsId = goodsId;
	}

	@Override
	public final void onGlobalLayout() {
		if (!loaded) {
			loaded = true;
			// The request carries the login token and the goods id given to the constructor.
			goodsHandler.loadGoodsDetail(new GoodsDetailRequest(
					LoginManager.getDefaultInstance().getLoginAccount().token,
					goodsId));
		}
	}
}

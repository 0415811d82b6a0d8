/*
 * Starts loading the order detail once the screen's views have been laid out for the first time.
 */
package com.belnetix.ui;

import android.view.ViewTreeObserver;

import belnetix.base.loader.LoginManager;
import com.belnetix.handler.OrderHandler;
import com.belnetix.model.requests.OrderDetailRequest;

final class OrderDetailLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final MyOrderDetailActivity activity;

	/**
	 * Global layout fires on every layout pass, so this flag limits the fetch to one request.
	 */
	boolean laidOut;

	OrderDetailLayoutListener(MyOrderDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onGlobalLayout() {
		// load the order detail only on the first layout pass
		if (!laidOut) {
			laidOut = true;
			// The order id comes from the "extraData" intent extra and is sent with the login
			// token.
			OrderHandler.getInstance(activity.getApplicationContext())
					.fetchOrderDetail(
							new OrderDetailRequest(LoginManager
									.getDefaultInstance().getLoginAccount().token,
									activity.getIntent().getStringExtra(
											"extraData")));
		}
	}
}

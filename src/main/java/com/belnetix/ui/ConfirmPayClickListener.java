/*
 * Sends the pay request for the shown order once the user confirms in the password popup.
 */
package com.belnetix.ui;

import android.view.View;

import belnetix.base.loader.LoginManager;
import com.belnetix.handler.OrderHandler;
import com.belnetix.model.requests.PayOrderRequest;

final class ConfirmPayClickListener implements View.OnClickListener {
	final PayClickListener owner;

	ConfirmPayClickListener(PayClickListener payClickListener) {
		this.owner = payClickListener;
	}

	@Override
	public final void onClick(View v) {
		// The order number is read from the activity when the click happens, not when the listener
		// is built.
		OrderHandler.getDefaultInstance().payOrder(
				new PayOrderRequest(LoginManager.getDefaultInstance()
						.getLoginAccount().token)
						.setCode(owner.activity.order.getOrderNumber()));

	}
}

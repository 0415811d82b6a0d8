/*
 * Pays for the shown order, asking for the password first when the order costs anything.
 */
package com.belnetix.ui;

import android.view.Gravity;
import android.view.View;

import belnetix.base.loader.LoginManager;
import com.belnetix.handler.OrderHandler;
import com.belnetix.model.requests.PayOrderRequest;
import com.belnetix.ui.popupwindow.ConfirmPwdPopupWindow;

final class PayClickListener implements View.OnClickListener {
	final MyOrderDetailActivity activity;

	PayClickListener(MyOrderDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// Only a total above zero needs confirmation; a zero total is paid straight away.
		if (activity.order.getTotalPrice() > 0.0) {
			// a paid order needs the password confirmation first
			if (activity.confirmPwdPopup == null) {
				// The popup is built once and kept on the activity, with its OK button set to send
				// the payment.
				activity.confirmPwdPopup = new ConfirmPwdPopupWindow(activity);
				activity.confirmPwdPopup
						.setOkListener(new ConfirmPayClickListener(this));
			}
			// The amount is refreshed on every click, so a reused popup shows the current total.
			activity.confirmPwdPopup
					.setMoney(Double.toString(activity.order.getTotalPrice()));
			activity.confirmPwdPopup.showAtLocation(activity.getRootView(),
					Gravity.TOP, 0, 0);
		} else {
			// This sends the same request the popup's OK button would send.
			OrderHandler.getDefaultInstance().payOrder(
					new PayOrderRequest(LoginManager.getDefaultInstance()
							.getLoginAccount().token)
							.setCode(activity.order.getOrderNumber()));
		}
	}
}

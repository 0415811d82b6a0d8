/*
 * Stops the login manager's work when the registration popup closes.
 */
package com.belnetix.ui;

import android.widget.PopupWindow;

import belnetix.base.loader.LoginManager;

final class RegisterPopupDismissListener implements PopupWindow.OnDismissListener {
	final RegisterActivity activity;

	RegisterPopupDismissListener(RegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onDismiss() {
		// The manager is fetched with the application context, not the activity.
		LoginManager.getInstance(activity.getApplicationContext()).stop();
	}

}

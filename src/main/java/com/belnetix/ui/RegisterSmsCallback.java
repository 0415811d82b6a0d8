/*
 * Gets the SMS code results and passes each one to the registration screen's handler for display.
 */
package com.belnetix.ui;

import r.lib.util.Logger;

import com.belnetix.SmsCallback;

final class RegisterSmsCallback implements SmsCallback {
	final RegisterActivity activity;

	RegisterSmsCallback(RegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onCodeSent(boolean success, String message) {
		Logger.log("发送后－" + success + " - " + message);
		// Posting to the activity's handler moves the UI work off whatever thread delivered the
		// callback.
		activity.getHandler().post(
				new RegisterSmsSentRunnable(this, message, success));
	}

	@Override
	public final void onVerifyResult(boolean success, String message) {
		activity.getHandler().post(
				new RegisterSmsResultRunnable(this, success, message));

	}
}

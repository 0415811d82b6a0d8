/*
 * Closes the loading popup after registration, then opens home 200 ms later.
 */
package com.belnetix.ui;

final class RegisterSuccessRunnable implements Runnable {
	final RegisterActivity activity;

	RegisterSuccessRunnable(RegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		activity.loadingPopup.dismiss();
		// The delay lets the popup's dismissal run before the next screen is opened.
		activity.getHandler().postDelayed(new RegisterHomeRunnable(this), 200);
	}
}

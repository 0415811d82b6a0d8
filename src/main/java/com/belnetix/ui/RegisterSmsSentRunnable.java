/*
 * Shows the send result for an SMS code and re-enables the countdown button if sending failed.
 */
package com.belnetix.ui;

final class RegisterSmsSentRunnable implements Runnable {
	final RegisterSmsCallback owner;
	final String message;
	final boolean success;

	RegisterSmsSentRunnable(RegisterSmsCallback owner, String message,
			boolean success) {
		this.owner = owner;
		this.message = message;
		this.success = success;
	}

	@Override
	public final void run() {
		owner.activity.showMessage(message);
		if (!success) {
			// On success the button stays disabled, so it can only be re-enabled elsewhere.
			owner.activity.viewHolder.countDown.setEnabled(true);
		}
	}
}

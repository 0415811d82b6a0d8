/*
 * Acts on the SMS check result: it registers on success and shows the message on failure.
 */
package com.belnetix.ui;

final class RegisterSmsResultRunnable implements Runnable {
	final RegisterSmsCallback owner;
	final boolean success;
	final String message;

	RegisterSmsResultRunnable(RegisterSmsCallback owner, boolean success,
			String message) {
		this.owner = owner;
		this.success = success;
		this.message = message;
	}

	@Override
	public final void run() {
		if (success) {
			// The flag is set before register so that call can skip checks already passed.
			owner.activity.skipValidation = true;
			owner.activity.register();
		} else {
			owner.activity.showMessage(message);
		}

	}
}

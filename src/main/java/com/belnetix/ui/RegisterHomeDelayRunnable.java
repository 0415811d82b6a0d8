/*
 * Opens the home screen and closes the registration screen once the icon sequence ends.
 */
package com.belnetix.ui;

import android.content.Intent;

final class RegisterHomeDelayRunnable implements Runnable {
	final RegisterCountdownCallback owner;

	RegisterHomeDelayRunnable(RegisterCountdownCallback registerCountdownCallback) {
		this.owner = registerCountdownCallback;
	}

	@Override
	public final void run() {
		owner.activity.startActivity(new Intent(owner.activity,
				HomeActivity.class));
		// Finishing after starting home removes the registration screen from the back stack.
		owner.activity.finish();
	}
}

/*
 * Ends the registration screen after success, opening home first unless the user's type is 3.
 */
package com.belnetix.ui;

import android.content.Intent;

import belnetix.base.loader.UserInfoManager;

final class RegisterHomeRunnable implements Runnable {
	final RegisterSuccessRunnable owner;

	RegisterHomeRunnable(RegisterSuccessRunnable registerSuccessRunnable) {
		this.owner = registerSuccessRunnable;
	}

	@Override
	public final void run() {
		// With type 3, the screen just closes, returning to whatever started it.
		if (UserInfoManager.getDefaultInstance().getUser().userType != 3) {
			owner.activity.startActivity(new Intent(owner.activity,
					HomeActivity.class));
		}
		owner.activity.finish();
	}
}

/*
 * Task that opens the login screen from the user center, starting it in a new task with the
 * donotLogin extra set to true.
 */
package com.belnetix.ui.fragment;

import android.content.Intent;

import r.lib.util.AppContext;

import belnetix.base.task.Task;

import com.belnetix.ui.LoginActivity;

final class UserCenterLoginListener implements Task {
	final UserCenterFragment fragment;
	UserCenterLoginListener(UserCenterFragment f) {
		fragment = f;
	}

	@Override
	public void run() {
		// The component is named by package and class name, taking the package from AppContext.
		Intent intent = new Intent()
        .setClassName(
                AppContext.get().getPackageName(),
                LoginActivity.class.getName())
        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("donotLogin", true); //$NON-NLS-1$
		fragment.startActivity(intent);
	}

}

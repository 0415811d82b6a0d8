/*
 * After login, opens the company home screen for users of type 3 or the regular home screen for
 * any other type, then finishes the login activity.
 */
package com.belnetix.ui;

import android.content.Intent;

import belnetix.base.loader.UserInfoManager;

import com.belnetix.ui.company.CompanyHomeActivity;

final class LoginNavigateRunnable implements Runnable
{
    final LoginActivity activity;

    LoginNavigateRunnable(LoginActivity loginActivity)
    {
        this.activity = loginActivity;
    }

    @Override
    public final void run()
    {
        // While navigating is set (registration is open), nothing is opened, but the activity still finishes.
        if (!activity.navigating) {
            // The user record must already be available from UserInfoManager when this runs.
            if (UserInfoManager.getDefaultInstance().getUser().userType == 3) {
                activity.startActivity(new Intent(activity,
                        CompanyHomeActivity.class));
            } else {
                activity.startActivity(new Intent(activity,
                        HomeActivity.class));
            }
        }
        activity.finish();
    }
}

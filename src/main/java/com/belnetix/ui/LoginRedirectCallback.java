/*
 * Task that sends the user back to the login screen with the donotLogin extra set.
 * SavedAccountsPreDrawListener checks that extra to skip automatic login.
 */
package com.belnetix.ui;

import android.content.Intent;

import r.lib.util.AppContext;

import belnetix.base.callback.Task;

final class LoginRedirectCallback implements Task
{
    final HomeActivity activity;

    LoginRedirectCallback(HomeActivity homeActivity)
    {
        this.activity = homeActivity;
    }

    @Override
    public final void execute()
    {
        activity.startActivity(
                new Intent().setClassName(AppContext.get().getPackageName(),
                        LoginActivity.class.getName()).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .putExtra("donotLogin", true));

    }
}

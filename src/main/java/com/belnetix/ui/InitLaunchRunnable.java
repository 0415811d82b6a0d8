/*
 * After initialization, notifies the init activity, starts the login screen and posts
 * InitFinishRunnable to the UI handler so the init activity finishes 1000 ms later.
 */
package com.belnetix.ui;

import android.content.Intent;

final class InitLaunchRunnable implements Runnable
{
    final InitActivity activity;

    InitLaunchRunnable(InitActivity initActivity)
    {
        this.activity = initActivity;
    }

    @Override
    public final void run()
    {
        activity.onInitComplete();
        activity.startActivity(new Intent(activity, LoginActivity.class));
        activity.getUiHandler().postDelayed(new InitFinishRunnable(this), 1000L);
    }
}

/*
 * Finishes the init activity; InitLaunchRunnable posts it one second after starting the login
 * screen.
 */
package com.belnetix.ui;

final class InitFinishRunnable implements Runnable
{
    final InitLaunchRunnable task;

    InitFinishRunnable(InitLaunchRunnable initLaunchR)
    {
        this.task = initLaunchR;
    }

    @Override
    public final void run()
    {
        this.task.activity.finish();
    }
}

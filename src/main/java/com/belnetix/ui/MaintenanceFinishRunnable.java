/*
 * Runnable that finishes the maintenance booking activity whenever it is run.
 */
package com.belnetix.ui;

final class MaintenanceFinishRunnable implements Runnable
{
    final MaintenanceBookActivity activity;

    MaintenanceFinishRunnable(MaintenanceBookActivity maintenanceBookActivity)
    {
        this.activity = maintenanceBookActivity;
    }

    @Override
    public final void run()
    {
        activity.finish();
    }
}

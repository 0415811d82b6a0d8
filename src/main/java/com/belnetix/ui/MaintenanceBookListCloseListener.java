/*
 * Click listener that finishes the maintenance booking list activity when clicked, whatever view
 * it is attached to.
 */
package com.belnetix.ui;

import android.view.View;

final class MaintenanceBookListCloseListener implements View.OnClickListener
{
    final MaintenanceBookListActivity activity;

    MaintenanceBookListCloseListener(
            MaintenanceBookListActivity maintenanceBookListActivity)
    {
        this.activity = maintenanceBookListActivity;
    }

    @Override
    public final void onClick(View view)
    {
        activity.finish();
    }
}

/*
 * Click listener that finishes the maintenance booking activity when clicked, whatever view it is
 * attached to.
 */
package com.belnetix.ui;

import android.view.View;

final class MaintenanceCloseListener implements View.OnClickListener
{
    final MaintenanceBookActivity activity;

    MaintenanceCloseListener(
            MaintenanceBookActivity maintenanceBookActivity)
    {
        this.activity = maintenanceBookActivity;
    }

    @Override
    public final void onClick(View view)
    {
        activity.finish();
    }
}

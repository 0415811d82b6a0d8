/*
 * When its popup closes, in any way, resets the booking activity's data handler.
 */
package com.belnetix.ui;

import android.widget.PopupWindow;

final class MaintenancePopupDismissListener implements PopupWindow.OnDismissListener
{
    final MaintenanceBookActivity activity;

    MaintenancePopupDismissListener(MaintenanceBookActivity maintenanceBookActivity)
    {
        this.activity = maintenanceBookActivity;
    }

    @Override
    public final void onDismiss()
    {
        activity.dataHandler.reset();
    }
}

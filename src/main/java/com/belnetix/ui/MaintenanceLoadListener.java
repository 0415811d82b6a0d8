/*
 * Once the booking screen has laid out, requests the maintenance items and the booking tips with
 * the current login token. The tips arrive through MaintenanceTipsCallback.
 */
package com.belnetix.ui;

import android.view.ViewTreeObserver;

import belnetix.base.loader.LoginManager;

import com.belnetix.model.requests.LoadMaintenanceItemRequest;
import com.belnetix.model.requests.LoadMaintenanceTipsRequest;

final class MaintenanceLoadListener implements ViewTreeObserver.OnGlobalLayoutListener
{
    final MaintenanceBookActivity activity;

    private boolean loaded;

    MaintenanceLoadListener(MaintenanceBookActivity maintenanceBookActivity)
    {
        this.activity = maintenanceBookActivity;
        loaded = false;
    }

    @Override
    public final void onGlobalLayout()
    {
        // Global layout fires on every layout pass; the flag keeps both requests to the first pass
        // of this listener.
        if (!loaded)
        {
            loaded = true;

            activity.dataHandler
                    .loadMaintenanceItems(new LoadMaintenanceItemRequest(LoginManager.getDefaultInstance()
                            .getLoginAccount().token));

            activity.dataHandler
                    .loadMaintenanceTips(new LoadMaintenanceTipsRequest(
                            LoginManager.getDefaultInstance().getLoginAccount().token),
                            new MaintenanceTipsCallback(MaintenanceLoadListener.this));
        }
    }
}

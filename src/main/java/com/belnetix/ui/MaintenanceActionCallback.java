/*
 * Receives the JSON produced by submitMaintenance and posts a ConfirmPopupRunnable carrying it to
 * the booking activity's UI handler, so the password popup is built on the UI thread. Message,
 * success and failure callbacks do nothing.
 */
package com.belnetix.ui;

import app.lib.callback.ValueCallback;
import app.lib.message.ResponseMessage;

final class MaintenanceActionCallback implements ValueCallback
{
    final MaintenanceActionClickListener owner;

    MaintenanceActionCallback(
            MaintenanceActionClickListener maintenanceActionClickListener)
    {
        this.owner = maintenanceActionClickListener;
    }

    @Override
    public final void onMessage(ResponseMessage responseMessage)
    {
    }

    @Override
    public final void onValue(Object value)
    {
        final String json = (String) value;

        // 弹出确认对话框
        owner.activity.getUiHandler().post(new ConfirmPopupRunnable(
                MaintenanceActionCallback.this, json));
    }

    @Override
    public void success()
    {
    }

    @Override
    public void failed()
    {
    }
}

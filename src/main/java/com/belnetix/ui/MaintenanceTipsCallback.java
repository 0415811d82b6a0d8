/*
 * Puts the tip text loaded for MaintenanceLoadListener into the booking screen's tips view.
 * Message, success and failure callbacks do nothing.
 */
package com.belnetix.ui;

import app.lib.callback.ValueCallback;
import app.lib.message.ResponseMessage;

final class MaintenanceTipsCallback implements ValueCallback
{
    final MaintenanceLoadListener owner;

    MaintenanceTipsCallback(MaintenanceLoadListener maintenanceLoadListener)
    {
        this.owner = maintenanceLoadListener;
    }

    @Override
    public final void onMessage(ResponseMessage responseMessage)
    {
    }

    @Override
    public final void onValue(Object value)
    {
        // The value must be a String or null; any other type fails the cast.
        final String tip = (String) value;

        owner.activity.mainViewHolder.bookTipsTV.setText(tip);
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

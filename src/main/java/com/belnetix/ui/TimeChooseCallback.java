/*
 * Receives the date-time text picked in the time chooser, hides the chooser and shows the text on
 * the booking screen, where BookingPayPasswordCallback later parses it.
 */
package com.belnetix.ui;

import com.belnetix.callback.StringConsumer;

final class TimeChooseCallback implements StringConsumer
{
    final MaintenanceBookActivity activity;

    TimeChooseCallback(MaintenanceBookActivity maintenanceBookActivity)
    {
        this.activity = maintenanceBookActivity;
    }

    @Override
    public void accept(String datetime)
    {
        activity.hideTimeChooser();

        // 设置时间
        activity.mainViewHolder.timerChoosedTV.setText(datetime);
    }
}

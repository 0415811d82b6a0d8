/*
 * Lets the parents of all five time wheels intercept touches again, undoing the requests made by
 * the per-wheel touch listeners. It returns false so the touched view still gets the event.
 */
package com.belnetix.ui;

import android.view.MotionEvent;
import android.view.View;

final class WheelTouchListener implements View.OnTouchListener
{
    final MaintenanceBookActivity activity;

    WheelTouchListener(MaintenanceBookActivity maintenanceBookActivity)
    {
        this.activity = maintenanceBookActivity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent)
    {
        activity.timeWheelHolder.yearWV.getParent().requestDisallowInterceptTouchEvent(
                false);
        activity.timeWheelHolder.monthWV.getParent().requestDisallowInterceptTouchEvent(
                false);
        activity.timeWheelHolder.dayWV.getParent().requestDisallowInterceptTouchEvent(false);
        activity.timeWheelHolder.hourWV.getParent().requestDisallowInterceptTouchEvent(
                false);
        activity.timeWheelHolder.minuteWV.getParent().requestDisallowInterceptTouchEvent(
                false);
        return false;
    }
}

package com.belnetix.ui;

import android.view.MotionEvent;
import android.view.View;

/**
 * Lets the parents of all five time wheels intercept touches again.
 */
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
        // This releases the blocks set by the MaintenanceBookTouchListener classes; returning
        // false leaves the touch to the view.
        activity.timeChooser.yearWV.getParent().requestDisallowInterceptTouchEvent(
                false);
        activity.timeChooser.monthWV.getParent().requestDisallowInterceptTouchEvent(
                false);
        activity.timeChooser.dayWV.getParent().requestDisallowInterceptTouchEvent(false);
        activity.timeChooser.hourWV.getParent().requestDisallowInterceptTouchEvent(
                false);
        activity.timeChooser.minuteWV.getParent().requestDisallowInterceptTouchEvent(
                false);
        return false;
    }
}

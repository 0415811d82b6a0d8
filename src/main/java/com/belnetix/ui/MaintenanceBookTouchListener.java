/*
 * Stops the touched view's parent from intercepting the gesture, so an enclosing scroller does not
 * take it, and returns false so the view still handles the event.
 */
package com.belnetix.ui;

import android.view.MotionEvent;
import android.view.View;

final class MaintenanceBookTouchListener implements View.OnTouchListener
{
    final MaintenanceBookActivity activity;

    MaintenanceBookTouchListener(
            MaintenanceBookActivity maintenanceBookActivity)
    {
        this.activity = maintenanceBookActivity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent)
    {
        view.getParent().requestDisallowInterceptTouchEvent(true);
        return false;
    }

}

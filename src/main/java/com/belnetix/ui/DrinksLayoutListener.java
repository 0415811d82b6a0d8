/*
 * Moves the pager to the activity's selectedPage on the first global layout; the laidOut flag
 * makes every later layout call do nothing.
 */
package com.belnetix.ui;

import android.support.v4.view.ViewPager;
import android.view.ViewTreeObserver;

final class DrinksLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final ViewPager pager;
    final DrinksActivity activity;
    boolean laidOut;

    DrinksLayoutListener(DrinksActivity activity, ViewPager pager) {
        this.activity = activity;
        this.pager = pager;
    }

    @Override
    public final void onGlobalLayout() {
        if (!laidOut) {
            laidOut = true;
            pager.setCurrentItem(this.activity.selectedPage);
        }
    }
}

/*
 * Once the goods grid has a width, computes its cell size, stores it on the activity and schedules
 * the goods list to load 200 ms later.
 */
package com.belnetix.ui;

import android.util.TypedValue;
import android.view.ViewTreeObserver;

import com.handmark.pulltorefresh.library.PullToRefreshGridView;

final class CategoryGoodsLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final CategoryGoodsActivity activity;
    final PullToRefreshGridView view;
    /**
     * Makes the work run on the first global layout only; later layouts do nothing.
     */
    private boolean laidOut;

    CategoryGoodsLayoutListener(CategoryGoodsActivity activity, PullToRefreshGridView view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public final void onGlobalLayout() {
        if (!laidOut) {
            laidOut = true;
            int i = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8.0F, activity.getResources().getDisplayMetrics());
            // Two columns with three 8dp gaps. Example: at density 2, 8dp is 16px, and a 720px
            // grid gives (720-48)/2 = 336 wide, then 8 + 336*323/240 = 8 + 452 = 460 high.
            activity.pageIndex = ((view.getWidth() - i * 3) / 2);
            activity.pageCount = (i / 2 + activity.pageIndex * 323 / 240);
            activity.getHandler().postDelayed(new CategoryGoodsDelayedTask(this), 200L);
        }
    }
}

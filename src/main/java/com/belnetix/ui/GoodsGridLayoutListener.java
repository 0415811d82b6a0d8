/*
 * Global-layout listener that, on its first call only, works out the goods cell size from the
 * measured grid width. It stores the width in the activity's pageIndex and the height in pageSize,
 * then starts the list's auto-refresh so rows are built at that size.
 */
package com.belnetix.ui;

import android.util.TypedValue;
import android.view.ViewTreeObserver;

import com.handmark.pulltorefresh.library.PullToRefreshGridView;

final class GoodsGridLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final ShopGoodsListActivity activity;
    final PullToRefreshGridView gridView;
    private boolean measured;

    GoodsGridLayoutListener(ShopGoodsListActivity owner , PullToRefreshGridView grid) {
        activity = owner;
        gridView = grid;
    }

    @Override
    public void onGlobalLayout() {
        // The flag makes every later layout pass skip the resize and the refresh.
        if (!measured) {
            measured = true;

            int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP , 16 , activity.getResources().getDisplayMetrics());
            // get the goods grid width
            int width = gridView.getWidth();
            // calculate the goods item width: two columns separated by three margins
            activity.pageIndex = (width - 3 * margin) / 2;

            // Example: a 1080 px grid with a 48 px margin gives width (1080-144)/2 = 468, height
            // 468*323/240 = 629, and pageSize 629+24 = 653.
            final int height = activity.pageIndex * 323 / 240;
            activity.pageSize = height + margin / 2;

            activity.refreshableView.autoRefresh();
        }
    }

}

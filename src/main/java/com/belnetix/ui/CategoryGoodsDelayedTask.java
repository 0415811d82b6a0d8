/*
 * Runnable that calls the activity's initGoodsList when it runs; CategoryGoodsLayoutListener posts
 * it after measuring the grid.
 */
package com.belnetix.ui;

final class CategoryGoodsDelayedTask implements Runnable {
    final CategoryGoodsLayoutListener listener;

    CategoryGoodsDelayedTask(CategoryGoodsLayoutListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        listener.activity.initGoodsList();
    }
}

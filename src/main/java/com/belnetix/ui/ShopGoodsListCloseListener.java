/*
 * Close button listener that finishes the owning goods list activity whenever its view is clicked.
 */
package com.belnetix.ui;

import android.view.View;

final class ShopGoodsListCloseListener implements View.OnClickListener {
    final ShopGoodsListActivity activity;

    ShopGoodsListCloseListener(ShopGoodsListActivity owner) {
        super();
        activity = owner;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}

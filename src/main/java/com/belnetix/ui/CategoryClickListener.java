/*
 * Click listener on the shop screen that starts CategoryGoodsActivity from the owning ShopActivity
 * on each click.
 */
package com.belnetix.ui;

import android.content.Intent;
import android.view.View;

final class CategoryClickListener implements View.OnClickListener {
    final ShopActivity activity;

    CategoryClickListener(ShopActivity owner) {
        super();
        activity = owner;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, CategoryGoodsActivity.class));
    }
}

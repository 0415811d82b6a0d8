/*
 * Click listener that closes CategoryGoodsActivity by calling finish, regardless of which view was
 * clicked.
 */
package com.belnetix.ui;

import android.view.View;

final class CategoryGoodsBackListener implements View.OnClickListener {
    final CategoryGoodsActivity activity;

    CategoryGoodsBackListener(CategoryGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}

package com.belnetix.ui;

import android.view.View;

/**
 * Title-bar back handler that finishes CategoryGoodsActivity.
 */
final class CategoryGoodsBackListener implements View.OnClickListener {
    final CategoryGoodsActivity activity;

    CategoryGoodsBackListener(CategoryGoodsActivity paramCategoryGoodsActivity) {
        this.activity = paramCategoryGoodsActivity;
    }

    @Override
    public final void onClick(View paramView) {
        this.activity.finish();
    }
}

/*
 * Click listener that closes CareGoodsDetailActivity by calling its finish method, whatever view
 * was clicked.
 */
package com.belnetix.ui;

import android.view.View;

final class CareGoodsBackListener implements View.OnClickListener {
    final CareGoodsDetailActivity activity;

    CareGoodsBackListener(CareGoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.finish();
    }
}

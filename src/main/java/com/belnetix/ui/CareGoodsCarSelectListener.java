/*
 * Click listener on the care-goods detail screen that starts a car lookup for the logged-in
 * account. CareGoodsCarSelectCallback then either opens car selection or creates the order.
 */
package com.belnetix.ui;

import android.view.View;

import belnetix.base.loader.CarManager;
import belnetix.base.loader.LoginManager;

final class CareGoodsCarSelectListener implements View.OnClickListener {
    final CareGoodsDetailActivity activity;

    CareGoodsCarSelectListener(CareGoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        CarManager.getInstance().loadCarList(LoginManager.getDefaultInstance().getLoginAccount().account, new CareGoodsCarSelectCallback(this));
    }
}

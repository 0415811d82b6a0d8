/*
 * Handles the result of a CarManager car lookup for CareGoodsDetailActivity. It reaches the
 * activity through the click listener that started the lookup, and either opens a car picker or
 * creates the order directly.
 */
package com.belnetix.ui;

import android.content.Intent;

import belnetix.base.callback.PickResultCallback;

final class CareGoodsCarSelectCallback implements PickResultCallback {
    final CareGoodsCarSelectListener parentListener;

    CareGoodsCarSelectCallback(CareGoodsCarSelectListener parentListener) {
        this.parentListener = parentListener;
    }

    @Override
    public final void onNeedSelect() {
        // Request code 701 is the same code that WashCarActivity and WashCarExActivity check in
        // their onActivityResult.
        this.parentListener.activity.startActivityForResult(new Intent(this.parentListener.activity, CarSelectListActivity.class), 701);
    }

    @Override
    public final void onCarReady(String carNumber) {
        this.parentListener.activity.createCareOrder(carNumber);
    }

    @Override
    public final void onError() {
    }
}

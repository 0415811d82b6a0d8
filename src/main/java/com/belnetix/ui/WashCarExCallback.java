/*
 * Bridges picker events on the extended wash-car screen: a car request starts the car list for a
 * result with code 701, a picked car number rebuilds the pager, and back closes the screen.
 */
package com.belnetix.ui;

import android.content.Intent;

import belnetix.base.callback.PickResultCallback;

final class WashCarExCallback implements PickResultCallback {

    final WashCarExActivity activity;

    WashCarExCallback(WashCarExActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelectCar() {
        activity.startActivityForResult(new Intent(activity,
                CarSelectListActivity.class), 701);
    }

    @Override
    public void onCarSelected(String carNumber) {
        activity.initPager(carNumber);
    }

    @Override
    public void onBack() {
        activity.finish();
    }
}

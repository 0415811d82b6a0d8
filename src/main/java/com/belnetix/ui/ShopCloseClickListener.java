/*
 * Close button listener that finishes the owning shop activity on each click.
 */
package com.belnetix.ui;

import android.view.View;

final class ShopCloseClickListener implements View.OnClickListener {
    final ShopActivity activity;

    ShopCloseClickListener(ShopActivity owner) {
        super();
        activity = owner;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}

/*
 * Click listener that finishes the GoodsListActivity it holds, used for back navigation.
 */
package com.belnetix.ui;

import android.view.View;

final class GoodsListBackClickListener implements View.OnClickListener {
    final GoodsListActivity activity;

    GoodsListBackClickListener(GoodsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}

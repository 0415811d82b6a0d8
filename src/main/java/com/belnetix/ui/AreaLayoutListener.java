/*
 * Starts loading areas once, on the first global layout of the chooser, through the shared area
 * handler.
 */
package com.belnetix.ui;

import android.content.Context;
import android.view.ViewTreeObserver;

import com.belnetix.handler.AreaHandler;
import com.belnetix.model.requests.AreaRequest;

final class AreaLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final AreaChooseActivity activity;
    boolean started;

    AreaLayoutListener(AreaChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        // started guards against repeat layout passes; each later pass would otherwise send
        // another load request with an empty query.
        if (!started) {
            started = true;
            AreaHandler.getInstance((Context) null).loadAreas(new AreaRequest(""));
        }
    }
}

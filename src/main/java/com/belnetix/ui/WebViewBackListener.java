/*
 * Back button handler for the web view screen; a click finishes the activity.
 */
package com.belnetix.ui;

import android.view.View;

final class WebViewBackListener implements View.OnClickListener {

    final WebViewActivity activity;

    WebViewBackListener(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}

package com.belnetix.ui.company;

import app.lib.callback.RequestCallback;

/**
 * Waits for the company home's banner ads; the banner pages are width x height pixels.
 */
abstract class AdLoadCallback implements RequestCallback {
    final CompanyHomeActivity activity;
    final int width, height;

    AdLoadCallback(CompanyHomeActivity activity, int width, int height) {
        this.activity = activity;
        this.width = width;
        this.height = height;
    }
}

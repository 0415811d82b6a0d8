/*
 * On popup dismissal, calls stop on the LoginManager obtained through getInstance with a null
 * context.
 */
package com.belnetix.ui;

import android.content.Context;
import android.widget.PopupWindow;

import belnetix.base.loader.LoginManager;

final class FeedbackDismissListener implements PopupWindow.OnDismissListener {
    final FeedbackActivity activity;

    FeedbackDismissListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss() {
        LoginManager.getInstance((Context) null).stop();
    }
}

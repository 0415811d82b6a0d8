/*
 * On popup dismissal, calls stop on the default LoginManager instance.
 */
package com.belnetix.ui;

import android.widget.PopupWindow;

import belnetix.base.loader.LoginManager;

final class FindPwdDismissListener implements PopupWindow.OnDismissListener {
    final FindPwdActivity activity;

    FindPwdDismissListener(FindPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss() {
        LoginManager.getDefaultInstance().stop();
    }
}

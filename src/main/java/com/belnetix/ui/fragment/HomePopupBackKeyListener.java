/*
 * Back-key condition for the home screen. It dismisses the fragment's popup and returns true only
 * when that popup exists and is showing; otherwise it returns false.
 */
package com.belnetix.ui.fragment;

import app.lib.callback.Condition;

final class HomePopupBackKeyListener implements Condition {
    final HomeFragment fragment;

    HomePopupBackKeyListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean isSatisfied() {
        boolean isDismiss = false;
        if (fragment.popupWindow != null && fragment.popupWindow.isShowing()) {
            fragment.popupWindow.dismiss();
            isDismiss = true;
        }

        return isDismiss;
    }
}

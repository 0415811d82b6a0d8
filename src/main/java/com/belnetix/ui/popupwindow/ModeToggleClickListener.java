/*
 * On each click, reports the window's current mode to the listener, if one is set, and then flips
 * that mode.
 */
package com.belnetix.ui.popupwindow;

import android.view.View;

final class ModeToggleClickListener implements View.OnClickListener {
    final ToggleModePopupWindow window;
    final ModeChangeListener listener;

    ModeToggleClickListener(ToggleModePopupWindow window, ModeChangeListener listener) {
        this.window = window;
        this.listener = listener;
    }

    @Override
    public final void onClick(View v) {
        if (listener != null) {
            // The listener sees the old value: with modeFlag true it receives true, and then
            // setMode(false) switches the label.
            listener.onModeChanged(window.modeFlag);
        }
        window.setMode(!window.modeFlag);
    }
}

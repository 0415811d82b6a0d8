/*
 * Receives ToggleModePopupWindow's mode flag as it was just before each toggle.
 */
package com.belnetix.ui.popupwindow;

public interface ModeChangeListener {
    void onModeChanged(boolean modeFlag);
}

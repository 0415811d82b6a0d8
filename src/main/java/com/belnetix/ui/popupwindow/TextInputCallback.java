/*
 * Receives the field's text when TextInputPopupWindow's ok button is pressed.
 */
package com.belnetix.ui.popupwindow;

public interface TextInputCallback {
    void onTextConfirmed(String data);
}

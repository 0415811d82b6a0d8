/*
 * Closes the given UserProtocolPopupWindow on any click, whatever view it is attached to.
 */
package com.belnetix.ui.popupwindow;

import android.view.View;

final class DismissClickListener implements View.OnClickListener {
    final UserProtocolPopupWindow popup;

    DismissClickListener(UserProtocolPopupWindow popup) {
        this.popup = popup;
    }

    @Override
    public final void onClick(View v) {
        popup.dismiss();
    }
}

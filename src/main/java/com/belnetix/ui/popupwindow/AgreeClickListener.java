package com.belnetix.ui.popupwindow;

import android.view.View;

/**
 * The agree button: the screen's listener is told, then the popup closes.
 */
final class AgreeClickListener implements View.OnClickListener {
    final UserProtocolPopupWindow popup;
    final View.OnClickListener agreeListener;

    AgreeClickListener(UserProtocolPopupWindow popup, View.OnClickListener agreeListener) {
        this.popup = popup;
        this.agreeListener = agreeListener;
    }

    @Override
    public final void onClick(View v) {
        if (agreeListener != null) {
            agreeListener.onClick(v);
        }
        popup.dismiss();
    }
}

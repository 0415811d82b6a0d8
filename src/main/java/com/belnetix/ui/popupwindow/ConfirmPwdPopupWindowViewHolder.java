/*
 * Views of the password popup, filled by injectViewsAndClicks; ok and cancel are marked @OnClick,
 * so their clicks reach the popup.
 */
package com.belnetix.ui.popupwindow;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import r.lib.util.DataModel;
import r.lib.util.OnClick;

class ConfirmPwdPopupWindowViewHolder implements DataModel {
    TextView titleTV, moneyTV;
    EditText pwdET;
    @OnClick
    View ok, cancel;
}

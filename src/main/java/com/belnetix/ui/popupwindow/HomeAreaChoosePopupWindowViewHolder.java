/*
 * DataModel holder with one field, the button areaBtn.
 */
package com.belnetix.ui.popupwindow;

import android.widget.Button;

import r.lib.util.DataModel;

class HomeAreaChoosePopupWindowViewHolder implements DataModel {
    Button areaBtn;
}

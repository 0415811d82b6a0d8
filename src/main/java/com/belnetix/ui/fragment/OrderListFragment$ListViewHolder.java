package com.belnetix.ui.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import r.lib.util.DataModel;

/**
 * Holds the views of one order row, including a selection check box.
 */
class OrderListFragment$ListViewHolder implements DataModel {
    public TextView orderListOrderDateTxt;
    public TextView orderListCodeTxt;
    public View newOrderIV;
    public TextView carNumberTV;
    public TextView orderListContentTxt;

    public CheckBox listSelector;
}

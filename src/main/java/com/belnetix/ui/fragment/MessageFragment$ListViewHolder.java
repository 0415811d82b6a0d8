package com.belnetix.ui.fragment;

import android.widget.CheckBox;
import android.widget.TextView;

import r.lib.util.DataModel;

/**
 * Holds the views of one message row, including a selection check box.
 */
class MessageFragment$ListViewHolder implements DataModel{
    public CheckBox listSelector;
    public TextView dateTxt;
    public TextView timeTxt;
    public TextView contentTxt;
}

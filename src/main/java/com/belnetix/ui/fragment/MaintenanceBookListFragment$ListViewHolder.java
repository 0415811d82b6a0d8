package com.belnetix.ui.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import r.lib.util.DataModel;

/**
 * Row views for one booking; listSelector is the row's selection checkbox.
 */
class MaintenanceBookListFragment$ListViewHolder implements DataModel {
    public CheckBox listSelector;
    public TextView bookTimeTV;
    public TextView bookCarTV;
    public TextView bookContentTV;
    public View newOrderIV;
}

/*
 * Name and content text views of one row, filled by view injection.
 */
package com.belnetix.ui;

import android.widget.TextView;

import r.lib.util.DataModel;

class MaintenanceRecordDetailListViewHolder implements DataModel {
    TextView itemNameTV;
    TextView itemContentTV;
}

/*
 * Holds the name, unit and number TextViews of one list row.
 */
package com.belnetix.ui;

import android.widget.TextView;

import r.lib.util.DataModel;

class ListViewHolder implements DataModel {

    TextView nameTV, unitTV, numberTV;
}

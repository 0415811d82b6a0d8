/*
 * Plain holder for the content and date text views of one history row.
 */
package com.belnetix.ui.fragment;

import android.widget.TextView;

import r.lib.util.DataModel;

class CarHistoryListViewHolder implements DataModel {
    public TextView contentTV;
    public TextView dateTV;

    CarHistoryListViewHolder() {
    }
}

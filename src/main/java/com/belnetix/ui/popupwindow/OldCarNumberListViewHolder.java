/*
 * Row views of the old car number list; the number text and the delete button both report clicks
 * through @OnClick.
 */
package com.belnetix.ui.popupwindow;

import android.view.View;
import android.widget.TextView;

import r.lib.util.DataModel;
import r.lib.util.OnClick;

class OldCarNumberListViewHolder implements DataModel {
    @OnClick
    TextView carNumberTV;
    @OnClick
    View deleteIB;
}

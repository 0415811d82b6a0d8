/*
 * Views of the record detail screen, bound by injectViews; the four text views are filled from a
 * mode 1 record, and orderGoodsList hosts the goods adapter.
 */
package com.belnetix.ui;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import r.lib.util.DataModel;

class MaintenanceRecordDetailViewHolder implements DataModel {
    TextView bookCarTxt;
    TextView bookStateTxt;
    TextView bookDateTxt;
    View payBtn;
    ListView orderGoodsList;
    TextView bookPrePayPriceTV;
}

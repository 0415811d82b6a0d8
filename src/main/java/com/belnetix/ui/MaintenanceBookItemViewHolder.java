/*
 * Views of one booking grid cell, filled by injection, together with the MaintenanceItem shown
 * there, so click and result handling can reach both.
 */
package com.belnetix.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belnetix.model.MaintenanceItem;

import r.lib.util.DataModel;

class MaintenanceBookItemViewHolder implements DataModel {
    View maintenanceItemV;
    ImageView maintenanceItemIconIV;
    TextView maintenanceItemNameTV;
    MaintenanceItem item;
}

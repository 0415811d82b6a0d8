package com.belnetix.ui;

import android.view.View;
import android.widget.TextView;

import r.lib.util.DataModel;

/**
 * 车辆列表视图容器
 */
class CarSelectListActivity$ListViewHolder implements DataModel {
    /**
     * Row views for one car item of the selection list.
     */
    View layout;
    TextView numberTV;
    TextView carNumberTV;
}

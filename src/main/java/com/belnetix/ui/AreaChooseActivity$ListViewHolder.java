package com.belnetix.ui;

import android.view.View;
import android.widget.TextView;

import r.lib.util.DataModel;

/**
 * 地区列表视图容器
 */
class AreaChooseActivity$ListViewHolder implements DataModel {
    /**
     * Row views for one area list item, kept as a DataModel like the screen's other view holders.
     */
    TextView areaTV;
    TextView areaGroup;
    View line;
}

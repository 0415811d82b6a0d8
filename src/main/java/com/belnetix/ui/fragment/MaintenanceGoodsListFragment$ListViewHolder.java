package com.belnetix.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import r.lib.util.DataModel;

/**
 * Holds the views of one row in this fragment's goods list.
 */
class MaintenanceGoodsListFragment$ListViewHolder implements DataModel{
    ImageView goodsPicIV;
    TextView goodsNameTV;
    TextView goodsDescTV;
    TextView goodsDescPriceTV;
    TextView goodsPriceTV;
    View anchor_goodslistline;
}

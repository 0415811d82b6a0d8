package com.belnetix.ui.fragment;

import android.widget.ImageView;
import android.widget.TextView;

import r.lib.util.DataModel;

/**
 * Row views for one goods item: picture, name and price.
 */
class GoodsListFragment$ListViewHolder implements DataModel {
    ImageView goodsPicIV;
    TextView goodsNameTV;
    TextView goodsPriceTV;
}

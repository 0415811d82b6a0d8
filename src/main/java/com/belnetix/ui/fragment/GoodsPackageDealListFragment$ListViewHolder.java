package com.belnetix.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import r.lib.util.DataModel;

/**
 * Row views for one package-deal item, with a description and a second price field.
 */
class GoodsPackageDealListFragment$ListViewHolder implements DataModel {
    ImageView goodsPicIV;
    TextView goodsNameTV;
    TextView goodsDescTV;
    TextView goodsPriceTV;
    TextView goodsDescPriceTV;
    View anchor_goodslistline;
}

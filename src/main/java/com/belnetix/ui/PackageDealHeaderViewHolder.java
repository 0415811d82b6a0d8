/*
 * Holds the header views of the goods detail list. PackageDealDetailActivity fills them with
 * ViewUtils.injectViews, then sets the title, price, parameter rows and icon visibility.
 */
package com.belnetix.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import r.lib.util.DataModel;

/**
 * Header用UI元素储存对象
 */
class PackageDealHeaderViewHolder implements DataModel {

    LinearLayout goodsParamLayout;
    TextView goodsTitle;
    TextView goodsPrice;
    ImageView goodsImg;
    View goodsDetailIconIV;
}

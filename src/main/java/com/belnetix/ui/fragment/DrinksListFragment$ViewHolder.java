package com.belnetix.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.belnetix.widget.component.NumberController;

import r.lib.util.DataModel;
import r.lib.util.OnClick;

class DrinksListFragment$ViewHolder implements DataModel {
    View goodsNumberSubtraction;
    @OnClick
    View addToCart;
    EditText goodsNumberEdit;
    View goodsNumberPlus;
    NumberController numberController;
    ImageView goodsImg;
    TextView goodsTitle;
    TextView goodsDescription;
    TextView goodsPrice;
}

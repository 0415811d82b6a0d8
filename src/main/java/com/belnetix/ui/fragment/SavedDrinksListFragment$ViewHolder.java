package com.belnetix.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.belnetix.widget.component.NumberController;

import r.lib.util.DataModel;
import r.lib.util.OnClick;

class SavedDrinksListFragment$ViewHolder implements DataModel{
    ImageView goodsImg;
    TextView goodsTitle, goodsDescription, goodsPrice;
    NumberController numberController;
    EditText goodsNumberEdit;

    View goodsNumberSubtraction, goodsNumberPlus;
    @OnClick View addToCart;
}

/*
 * Plain holder for one cart row: goods image, title and price, an editable quantity with plus and
 * minus views and a NumberController, and a delete view.
 */
package com.belnetix.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.belnetix.widget.component.NumberController;

import r.lib.util.DataModel;
import r.lib.util.OnClick;

class DrinksCartViewHolder implements DataModel {
    @OnClick
    View delete;
    ImageView goodsImg;
    EditText goodsNumberEdit;
    View goodsNumberPlus;
    View goodsNumberSubtraction;
    TextView goodsPrice;
    TextView goodsTitle;
    NumberController numberController;

    DrinksCartViewHolder() {
    }
}

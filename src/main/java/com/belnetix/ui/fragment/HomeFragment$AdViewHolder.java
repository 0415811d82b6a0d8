package com.belnetix.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import r.lib.util.DataModel;
import r.lib.util.OnClick;

/**
 * adLayout is the clickable cell; its tag holds the ad's index into bodyAds.
 */
class HomeFragment$AdViewHolder implements DataModel {
    @OnClick
    View adLayout;
    ImageView adImgIV;
    TextView adTitleTV;
    TextView adSubTitleTV;
}

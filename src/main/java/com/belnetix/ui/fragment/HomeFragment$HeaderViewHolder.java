package com.belnetix.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.belnetix.widget.MyAutoScrollViewPager;

import r.lib.util.DataModel;
import r.lib.util.OnClick;

class HomeFragment$HeaderViewHolder implements DataModel {
    @OnClick
    public Button carWashBtn;
    @OnClick
    public Button carMyCarBtn;
    @OnClick
    public Button carShopBtn;
    @OnClick
    public Button carOnlineBtn;
    @OnClick
    public ImageView carAvatar;
    MyAutoScrollViewPager topAdIIV;
    LinearLayout pagerIndicatorLL;
    View headerView;
    View topAdRL;
}

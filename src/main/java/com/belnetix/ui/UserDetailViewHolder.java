/*
 * Field holder filled by ViewUtils in UserDetailActivity.onCreate. The @OnClick views are the ones
 * its onClick switches on, and avatar carries the avatar tags.
 */
package com.belnetix.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import r.lib.util.DataModel;
import r.lib.util.OnClick;

/**
 * 用户详情视图数据源
 */
class UserDetailViewHolder implements DataModel {

    public ImageView avatar;

    public TextView udNickName, udAddr, udSex, udSignatureTxt, udBirthday;

    @OnClick
    View userDetailAvatar, udBirthdayLayout, udAddrLayout, udSexLayout, udSignatureLayout, udAccountLayout, udNickNameLayout;
}

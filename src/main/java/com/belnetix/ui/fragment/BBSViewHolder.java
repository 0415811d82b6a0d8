/*
 * Plain holder of the views for one forum topic row, marked as a DataModel; it has no behaviour
 * beyond its fields and constructor.
 */
package com.belnetix.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

import r.lib.util.DataModel;

class BBSViewHolder implements DataModel {
    public CircleImageView avatar;
    public TextView contentTxt;
    public TextView dateTxt;
    public TextView goodTxt;
    public FrameLayout imgsLayout;
    View moderatorRecommendIV;
    public TextView repliesTxt;

    public View shareTopicView;

    public TextView userName;

    BBSViewHolder() {
    }
}

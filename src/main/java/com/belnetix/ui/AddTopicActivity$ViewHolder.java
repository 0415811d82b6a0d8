package com.belnetix.ui;

import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.belnetix.widget.FlowLayout;

import r.lib.util.DataModel;

/**
 * Filled by ViewUtils.injectViews in AddTopicActivity.onCreate before any field is read.
 */
class AddTopicActivity$ViewHolder implements DataModel {
    EditText topicContentEdit;
    TextView topicLimitTxt;
    FlowLayout topicImgsLayout;
    CheckBox addToQzone;
    CheckBox addToSina;
    CheckBox addToTimeLine;
}

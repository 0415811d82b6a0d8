package com.belnetix.ui;

import android.widget.EditText;
import android.widget.TextView;

import r.lib.util.Injectable;
import r.lib.util.OnClick;

class FindPwdViewHolder implements Injectable {
    EditText carNumberET;
    @OnClick
    public TextView countDown;
    EditText fpConfirmPwd;

    EditText fpPhone;

    EditText fpPwd;

    public EditText fpValidateCode;
}

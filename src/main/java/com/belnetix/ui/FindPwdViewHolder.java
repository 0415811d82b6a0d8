/*
 * Holds the password-recovery form views, filled by injection; countDown is the field wired to
 * clicks.
 */
package com.belnetix.ui;

import android.widget.EditText;
import android.widget.TextView;

import r.lib.util.DataModel;
import r.lib.util.OnClick;

class FindPwdViewHolder implements DataModel {
    EditText carNumberET;
    @OnClick
    public TextView countDown;
    EditText fpConfirmPwd;

    EditText fpPhone;

    EditText fpPwd;

    public EditText fpValidateCode;
}

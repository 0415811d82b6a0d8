/*
 * Holds the registration screen's input views. RegisterActivity fills them with
 * ViewUtils.injectViews in onCreate and reads their text and checked state when handling clicks.
 */
package com.belnetix.ui;

import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import r.lib.util.DataModel;

class RegisterViewHolder implements DataModel {

    public EditText regPhone;

    public EditText carNumberET;

    public EditText regValidateCode;

    public EditText regPwd;

    public EditText regConfirmPwd;

    public CheckBox regProtocalCheck;

    public TextView countDown;

}

/*
 * Holds a province label and a plate-number input, joins them into one plate string, and after
 * init() forces the input to upper case. The pass flag makes afterTextChanged alternate between
 * two calls. A user edit sets pass and rewrites the text in upper case, which fires the watcher
 * again from inside setText. That nested call restores the caret saved by onTextChanged and clears
 * the flag.
 */
package com.belnetix.widget.component;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import r.lib.util.DataModel;
import r.lib.util.OnClick;

public class CarNumberViewHolder implements DataModel {
    public EditText carNumberET;
    @OnClick
    public TextView provinceTV;
    /**
     * True only between the upper-casing setText and the nested watcher callback it triggers.
     */
    boolean pass;

    public CarNumberViewHolder() {

    }

    public CarNumberViewHolder(TextView provinceTV, EditText carNumberET) {
        this.provinceTV = provinceTV;
        this.carNumberET = carNumberET;
    }

    /**
     * 获取车牌号（车牌-省份+车牌号码）
     */
    public CharSequence getCarNumber() {
        // Example: province "A" and number "B12345" give "AB12345"; the result is a StringBuilder,
        // not a String.
        return new StringBuilder().append(provinceTV.getText()).append(
                carNumberET.getText());
    }

    public void init() {
        carNumberET.addTextChangedListener(new TextWatcher() {
            int selection;

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                if (!pass) {
                    // The caret is saved only for user edits, so the nested setText callback
                    // cannot overwrite it.
                    selection = carNumberET.getSelectionStart();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!pass) {
                    pass = true;
                    // setText moves the caret, which is why the nested call restores the saved
                    // selection.
                    carNumberET.setText(s.toString().toUpperCase());
                } else {
                    carNumberET.setSelection(selection);
                    pass = false;
                }
            }
        });
    }

    public void setCarNumber(CharSequence province, CharSequence carNumber) {
        provinceTV.setText(province);
        // After init(), this text also passes through the watcher and is upper-cased.
        carNumberET.setText(carNumber);
    }

    public void setOnProvinceViewClickListener(View.OnClickListener listener) {
        provinceTV.setOnClickListener(listener);
    }

    public void setProvince(String province) {
        provinceTV.setText(province);
    }
}

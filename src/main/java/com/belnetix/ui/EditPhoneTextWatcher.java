/*
 * Clears the activity's directUpdate flag after any text change, so the flag set by
 * EditPhoneResultTask lasts only until the field is next edited. The other two callbacks do
 * nothing.
 */
package com.belnetix.ui;

import android.text.Editable;
import android.text.TextWatcher;

final class EditPhoneTextWatcher implements TextWatcher {
    final EditPhoneActivity activity;

    EditPhoneTextWatcher(EditPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        this.activity.directUpdate = false;
    }

    @Override
    public final void beforeTextChanged(CharSequence s,
                                        int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s,
                                    int start, int before, int count) {
    }
}

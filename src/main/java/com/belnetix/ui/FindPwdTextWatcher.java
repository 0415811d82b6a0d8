/*
 * Clears the activity's useFullForm flag after any text change, so the flag set by
 * FindPwdResultTask lasts only until the field is next edited. The other two callbacks do nothing.
 */
package com.belnetix.ui;

import android.text.Editable;
import android.text.TextWatcher;

final class FindPwdTextWatcher implements TextWatcher {
    final FindPwdActivity activity;

    FindPwdTextWatcher(FindPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        activity.useFullForm = false;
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

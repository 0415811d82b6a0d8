package com.belnetix.ui;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Clears useFullForm after any edit, so changed input needs fresh verification.
 */
final class FindPwdTextWatcher implements TextWatcher {
    final FindPwdActivity activity;

    FindPwdTextWatcher(FindPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable paramEditable) {
        activity.useFullForm = false;
    }

    @Override
    public final void beforeTextChanged(CharSequence paramCharSequence,
                                        int paramInt1, int paramInt2, int paramInt3) {
    }

    @Override
    public final void onTextChanged(CharSequence paramCharSequence,
                                    int paramInt1, int paramInt2, int paramInt3) {
    }
}

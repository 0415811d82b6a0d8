/*
 * Resets the activity's skipValidation flag whenever the watched text changes.
 */
package com.belnetix.ui;

import android.text.Editable;
import android.text.TextWatcher;

final class RegisterTextWatcher implements TextWatcher {
	final RegisterActivity activity;

	RegisterTextWatcher(RegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void afterTextChanged(Editable s) {
		// Any edit after a passed SMS check means the next register must validate again.
		if (activity.skipValidation) {
			activity.skipValidation = false;
		}
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before,
			int count) {
	}
}

/*
 * Popup with one text field. Ok passes the text to the callback, if one is set. Both ok and cancel
 * then close the window and clear the text and hint.
 */
package com.belnetix.ui.popupwindow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import app.lib.ui.BasePopup;

import com.belnetix.R;

public final class TextInputPopupWindow extends BasePopup implements View.OnClickListener {
    private EditText inputET;
    private TextInputCallback callback;

    public TextInputPopupWindow(Context context) {
        super(context);

        inputET = (EditText) getContentView().findViewById(R.id.input);
        getContentView().findViewById(R.id.ok).setOnClickListener(this);
        getContentView().findViewById(R.id.cancel).setOnClickListener(this);
        setFocusable(true);
    }

    @Override
    protected final View createContentView(Context context) {
        return LayoutInflater.from(context).inflate(R.layout.text_input_popup_window, null);
    }

    public final void setCallback(TextInputCallback callback) {
        this.callback = callback;
    }

    public final void setHint(String hint) {
        inputET.setHint(hint);
    }

    public final void setText(String text) {
        inputET.setText(text);
    }

    @Override
    public final void onClick(View v) {
        if (v.getId() == R.id.ok) {
            // The callback runs before dismiss and sees the text exactly as typed; the field is
            // cleared only afterwards.
            if (callback != null) callback.onTextConfirmed(inputET.getText().toString());
            dismiss();
        } else dismiss();
        // Reset on every ok or cancel click, so setText and setHint must be called again before
        // each show; closing the popup any other way skips this reset.
        inputET.setText(null);
        inputET.setHint(null);
    }

}

/*
 * On ok, the typed text is compared with the saved account password. On a match the ok listener
 * and then the password listener are called and the popup closes; a mismatch only shows a toast
 * and keeps the typed text. injectViewsAndClicks binds the holder's fields to the inflated layout
 * and sends the ok and cancel clicks to onClick. dismiss clears the password and money fields on
 * every close path.
 */
package com.belnetix.ui.popupwindow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import app.lib.ui.BasePopup;

import belnetix.base.loader.LoginManager;
import belnetix.base.ui.ViewUtils;

import com.belnetix.R;
import com.belnetix.callback.StringReceiver;

/**
 * Asks the user to confirm an action by entering the account password.
 */
public final class ConfirmPwdPopupWindow extends BasePopup implements View.OnClickListener {
    private ConfirmPwdPopupWindowViewHolder holder = new ConfirmPwdPopupWindowViewHolder();
    private View.OnClickListener clickListener;
    private StringReceiver passwordListener;

    public ConfirmPwdPopupWindow(Context context) {
        super(context);

        ViewUtils.injectViewsAndClicks(holder, getContentView(), this);

        setAnimationStyle(R.style.PopupWindowBottomAnimationStyle);
        setFocusable(true);
        setTouchable(true);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setInputMethodMode(INPUT_METHOD_NEEDED);
    }

    @Override
    protected final View createContentView(Context context) {
        return LayoutInflater.from(context).inflate(R.layout.confirm_pwd_popup_window, null);
    }

    /**
     * May stay null; onClick skips a missing listener.
     */
    public final void setOkListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * May stay null; onClick skips it when it is not set.
     */
    public final void setPasswordListener(StringReceiver passwordListener) {
        this.passwordListener = passwordListener;
    }

    public final void setMoney(CharSequence money) {
        holder.moneyTV.setText(money);
    }

    public final void setTitle(CharSequence title) {
        holder.titleTV.setText(title);
    }

    @Override
    public final void dismiss() {
        holder.pwdET.setText(null);
        holder.moneyTV.setText(null);
        super.dismiss();
    }

    @Override
    public final void onClick(View v) {
        // Hidden before any branch, so the keyboard also closes when the password is wrong.
        ViewUtils.hideSoftInput(getContentView().getContext(), v);

        switch (v.getId()) {
            case R.id.ok:
                String password = holder.pwdET.getText().toString();

                // Exact, case-sensitive string match against the saved account's pwd field.
                if (LoginManager.getDefaultInstance().getSavedAccount().pwd.equals(password)) {
                    // Order callers can rely on: the click listener gets the ok view, then the
                    // password listener gets the typed text, both before the popup closes.
                    if (clickListener != null) clickListener.onClick(v);
                    if (passwordListener != null) passwordListener.accept(password);
                    holder.pwdET.setText(null);
                    dismiss();
                } else {
                    Toast.makeText(getContentView().getContext(), R.string.introduction_password_error, Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.cancel:
                holder.pwdET.setText(null);
                dismiss();
                break;
        }
    }
}

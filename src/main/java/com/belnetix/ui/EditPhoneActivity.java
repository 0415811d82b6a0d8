/*
 * Changes the account's phone number after SMS verification. The countDown click checks that the
 * new number is a mobile number, creates an SmsVerifier with EditPhoneCallback and a countdown
 * holder the first time, and asks SMSSDK for a code. The submit click either calls
 * submitPhoneChange directly when directUpdate is set or submits the entered code to SMSSDK.
 * UserPhonePwdEvent states lock or unlock both buttons, show messages and schedule
 * EditPhoneFinishTask.
 */
package com.belnetix.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import r.lib.util.DataModel;
import r.lib.util.OnClick;
import app.lib.util.ValidateCallback;
import app.lib.util.ValidateRule;
import app.lib.util.ValidateType;
import r.lib.util.Validator;

import belnetix.base.loader.LoginManager;
import belnetix.base.model.UpdatePhoneRequest;
import belnetix.base.model.UserPhonePwdEvent;
import belnetix.base.ui.CLBBaseActivity;
import belnetix.base.ui.ViewUtils;

import cn.smssdk.SMSSDK;

import com.belnetix.R;
import com.belnetix.SmsVerifier;
import com.belnetix.widget.component.CountDownViewHolder;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

public class EditPhoneActivity extends CLBBaseActivity implements View.OnClickListener, ValidateCallback {
    /**
     * When true, submit sends the change without checking an SMS code.
     */
    boolean directUpdate;
    ViewHolder viewHolder;
    /**
     * Created on the first valid code request and released in onDestroy. While it is null, submit
     * reports that the verification code is empty.
     */
    private SmsVerifier verifyCodeHelper;

    /**
     * Each ValidateRule reports through onValidateError, because of setCallback(this), and a
     * failed check stops the method. Identical old and new numbers give err_samephone. Only after
     * all checks pass is an UpdatePhoneRequest sent with the login token.
     */
    final void submitPhoneChange() {
        String oldPhone = this.viewHolder.ephoneOld.getText().toString();
        Context applicationContext = getApplicationContext();
        if (Validator.check(new ValidateRule(applicationContext).setCallback(this).setRequired().setValue(oldPhone).setLabel(R.string.err_wrongphone).setType(ValidateType.MOBILE))) {
            String newPhone = this.viewHolder.ephoneNew.getText().toString();
            Context applicationContext2 = getApplicationContext();
            if (Validator.check(new ValidateRule(applicationContext2).setCallback(this).setRequired().setValue(newPhone).setLabel(R.string.err_wrongphone).setType(ValidateType.MOBILE))) {
                if (oldPhone.equals(newPhone)) {
                    showMessageRes(R.string.err_samephone);
                    return;
                }
                LoginManager.getInstance(getApplicationContext()).updatePhone(new UpdatePhoneRequest(LoginManager.getDefaultInstance().getLoginAccount().token, oldPhone, newPhone));
            }
        }
    }

    @Override
    public final void onValidateError(CharSequence charSequence) {
        showMessage(charSequence);
    }

    @Override
    protected final View createContentView() {
        return getLayoutInflater().inflate(R.layout.activity_edit_phone, null);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.countDown:
                // Request an SMS verification code for the new number.
                this.viewHolder.countDown.setEnabled(false);
                String newPhone = this.viewHolder.ephoneNew.getText().toString();
                if (Validator.check(new ValidateRule(getApplicationContext()).setCallback(this).setRequired().setValue(newPhone).setLabel(R.string.err_wrongphone).setType(ValidateType.MOBILE))) {
                    if (this.verifyCodeHelper == null) {
                        this.verifyCodeHelper = new SmsVerifier(this, new EditPhoneCallback(this), new CountDownViewHolder(getApplicationContext(), this.viewHolder.countDown, getResources().getString(R.string.reg_revalidate)));
                    }
                    // The first argument is the country code SMSSDK expects with the number.
                    SMSSDK.getVerificationCode("86", newPhone);
                    return;
                }
                this.viewHolder.countDown.setEnabled(true);
                return;
            case R.id.submit:
                // Verify the code first unless the change may be submitted directly.
                String smsCode = this.viewHolder.ephoneValidateCode.getText().toString();
                String phoneNumber = this.viewHolder.ephoneNew.getText().toString();
                if (this.directUpdate) {
                    submitPhoneChange();
                    return;
                } else if (TextUtils.isEmpty(smsCode) || this.verifyCodeHelper == null) {
                    showMessageRes(R.string.err_emptyverifycode);
                    return;
                } else {
                    SMSSDK.submitVerificationCode("86", phoneNumber, smsCode);
                    return;
                }
            // Any other click closes the screen, including the navigation back view, which has
            // this as its listener.
            default:
                finish();
                return;
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.viewHolder = new ViewHolder();
        ViewUtils.injectViewsAndClicks(this.viewHolder, getRootView(), this);
        this.viewHolder.ephoneNew.addTextChangedListener(new EditPhoneTextWatcher(this));
        initTitle(true, getResources().getString(R.string.title_editphone));
        getNavigationBar().showBackView(this);
        initDelayHandler();
        setLoadingDismissListener(new EditPhoneDismissListener(this));
    }

    @Override
    protected void onDestroy() {
        // Released only if a code was ever requested.
        if (this.verifyCodeHelper != null) {
            this.verifyCodeHelper.release();
        }
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(UserPhonePwdEvent userPhonePwdEvent) {
        switch (userPhonePwdEvent.state) {
            case 101:
                // Both buttons stay disabled while the request is running, and state 102
                // re-enables them.
                this.viewHolder.submit.setEnabled(false);
                this.viewHolder.countDown.setEnabled(false);
                showLoading();
                return;
            case 102:
                this.viewHolder.submit.setEnabled(true);
                this.viewHolder.countDown.setEnabled(true);
                hideLoading();
                return;
            case 103:
                // The delay handler is recreated if missing, and the finish task runs 3.2 seconds
                // (3200 ms) later, so the message below has time to be seen.
                if (getDelayHandler() == null) {
                    initDelayHandler();
                }
                getDelayHandler().runDelayed(new EditPhoneFinishTask(this), 3200L);
                // also shows the result message
            case 105:
                showMessage(userPhonePwdEvent.message.getText(getResources()));
                return;
            default:
                return;
        }
    }

    static class ViewHolder implements DataModel {
        @OnClick
        public TextView countDown;
        public EditText ephoneNew;
        public EditText ephoneOld;
        public EditText ephoneValidateCode;
        @OnClick
        View submit;
    }
}

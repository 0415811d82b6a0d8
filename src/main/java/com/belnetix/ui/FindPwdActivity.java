/*
 * Password-recovery screen: the user asks for an SMS code for a phone number, then either sends
 * that code through SMSSDK or, in full-form mode, checks car number, phone, password and
 * confirmation locally before sending a FindPwdRequest through LoginManager. The outcome comes
 * back as a UserPhonePwdEvent on the main thread, which shows or hides progress, shows a message,
 * or closes the screen after a delay. The view holder is filled in onCreate and read by the click
 * handlers. The SmsVerifier is created on the first valid code request and released in onDestroy.
 */
package com.belnetix.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import belnetix.base.loader.LoginManager;
import belnetix.base.model.FindPwdRequest;
import belnetix.base.model.MessageEvent;
import belnetix.base.model.UserPhonePwdEvent;
import belnetix.base.ui.CLBBaseActivity;
import belnetix.base.ui.ViewUtils;

import cn.smssdk.SMSSDK;

import com.belnetix.R;
import com.belnetix.SmsVerifier;
import com.belnetix.widget.component.CountDownViewHolder;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.regex.Pattern;

import r.lib.util.ValidateType;
import r.lib.util.ValidateUtil;
import r.lib.util.ValidatorChain;

public class FindPwdActivity extends CLBBaseActivity implements View.OnClickListener,
        r.lib.util.ValidateMessageListener {

    /**
     * Null until onCreate fills it by view injection, so click handlers and submitForm must not
     * run earlier.
     */
    FindPwdViewHolder viewHolder;
    /**
     * Chooses the submit path in onClick: true runs submitForm, false (the field default) submits
     * the SMS code instead.
     */
    boolean useFullForm;
    /**
     * Stays null until a valid phone number first requests a code, so a non-null value also means
     * a code was requested.
     */
    private SmsVerifier verificationTimer;

    /**
     * Checks run in order: car number, phone, password length, confirmation. The first failure
     * stops the method, so only one error shows and no request is sent.
     */
    final void submitForm() {
        ValidatorChain chain;
        CharSequence carNumber;
        int length;
        carNumber = viewHolder.carNumberET.getText().toString();
        length = carNumber.length();
        // Length must be 6 to 15 characters, so "AB1234" passes the length test while "AB123" gets
        // the empty-account toast.
        if (length < 6 || length > 15
                || !Pattern.compile("[A-Z,a-z,0-9]*").matcher(carNumber).find()) {
            Toast.makeText(this, R.string.err_emptyaccount, Toast.LENGTH_SHORT).show();
            return;
        }

        String phone = viewHolder.fpPhone.getText().toString();
        // on(this) binds the chain to this activity, which implements ValidateMessageListener, so
        // a failed check is shown through onValidateMessage.
        chain = new ValidatorChain(getApplicationContext())//
                .on(this)//
                .addValidator(ValidateType.MOBILE)//
                .addNotifyMsg(R.string.err_wrongphone)//
                .addBuildIn()//
                .mValidateValue(phone);
        if (!ValidateUtil.isValid(chain)) {
            return;
        }

        String cs = viewHolder.fpPwd.getText().toString();
        chain = new ValidatorChain(getApplicationContext())//
                .on(this)//
                .addValidator(ValidateType.LENGTH.addValidateArgs(6))//
                .addNotifyMsg(R.string.err_shortpwd)//
                .addBuildIn()//
                .mValidateValue(cs);
        if (!ValidateUtil.isValid(chain)) {
            return;
        }

        String xcs = viewHolder.fpConfirmPwd.getText().toString();
        chain = new ValidatorChain(getApplicationContext()).on(this)//
                .addValidator(ValidateType.EQUAL.addValidateArgs(cs))//
                .addNotifyMsg(R.string.err_differentpwds)//
                .addBuildIn()//
                .mValidateValue(xcs);
        if (!ValidateUtil.isValid(chain)) {
            return;
        }


        // The confirmation value is sent as the new password; by this point it equals the password
        // field.
        LoginManager.getInstance(getApplicationContext())
                .findPassword(new FindPwdRequest(phone, carNumber.toString(), xcs)
        );
    }

    @Override
    public final void onValidateMessage(CharSequence validateMsg) {
        showMessage(validateMsg);
    }

    @Override
    protected final View createContentView() {
        return getLayoutInflater().inflate(R.layout.activity_find_pwd, null);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.submit) {
            String validate_code = viewHolder.fpValidateCode.getText().toString();
            String phone = viewHolder.fpPhone.getText().toString();
            if (useFullForm) {
                submitForm();
            } else {
                // The code is sent only if it is non-empty and a code was already requested;
                // otherwise the empty-code message is shown.
                if (!TextUtils.isEmpty(validate_code) && verificationTimer != null) {
                    // The first argument is the country code, the same value used when the code
                    // was requested.
                    SMSSDK.submitVerificationCode("86", phone, validate_code);
                } else {
                    showMessageRes(R.string.err_emptyverifycode);
                }
            }
        } else if (v.getId() == R.id.countDown) {
            // Disabled before validation to block repeated taps; it is re-enabled below if the
            // number is invalid.
            viewHolder.countDown.setEnabled(false);
            String mobile = viewHolder.fpPhone.getText().toString();
            ValidatorChain chain = new ValidatorChain(getApplicationContext())//
                    .on(this)//
                    .addBuildIn().mValidateValue(mobile)//
                    .addNotifyMsg(R.string.err_wrongphone)//
                    .addValidator(ValidateType.MOBILE);

            if (ValidateUtil.isValid(chain)) {
                // Built once and reused, so later requests keep the same countdown view and
                // callback.
                if (verificationTimer == null) {
                    verificationTimer = new SmsVerifier(this, new FindPwdCallback(this),
                            new CountDownViewHolder(getApplicationContext(),
                                    viewHolder.countDown, getResources().getString(R.string.reg_revalidate)));
                }
                SMSSDK.getVerificationCode("86", mobile);
            } else {
                viewHolder.countDown.setEnabled(true);
            }

        } else {
            // Any other clicked view, including the title bar back view registered with
            // showBackView(this), hides the keyboard and closes the screen.
            ViewUtils.hideSoftInput(this, v);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLoadingDismissListener(new FindPwdDismissListener(this));
        initTitleBar(true, getResources().getString(R.string.page_findpwd));
        getTitleBar().showBackView(this);

        viewHolder = new FindPwdViewHolder();
        // Fills the holder's fields from the content view and wires its @OnClick field to this
        // listener.
        ViewUtils.injectViewsAndClicks(viewHolder, getContentView(), this);
        initViews();
        viewHolder.fpPhone.addTextChangedListener(new FindPwdTextWatcher(this));
        // The submit button is wired here by id, since it carries no @OnClick field in the holder.
        findViewById(R.id.submit).setOnClickListener(this);

        LoginManager.getDefaultInstance().prepare();

    }

    @Override
    protected void onDestroy() {
        if (verificationTimer != null) {
            verificationTimer.release();
        }
        super.onDestroy();
    }

    @Override
    public void onEvent(MessageEvent event) {
    }


    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(UserPhonePwdEvent event) {
        // Any state other than these four is ignored.
        switch (event.state) {
            case 101:
                showProgress();
                break;
            case 102:
                dismissProgress();
                break;
            case 103:
                // show the message, then finish after a second
                getUiHandler().postDelayed(new FindPwdFinishTask(this), 1000L);
            // State 103 has no break, so it also reaches this message display.
            case 105:
                showMessage(event.message.getText(getResources()));
                break;
        }
    }

}

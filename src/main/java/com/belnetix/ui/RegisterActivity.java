/*
 * Runs account registration. The phone number, car number, password, confirmation, protocol check
 * and SMS code are checked in that order before a register request goes to LoginManager. The
 * countDown click validates the phone, creates the SmsVerifier once and asks SMSSDK for a code.
 * The confirm click either registers directly when skipValidation is set or submits the code to
 * SMSSDK. Validation errors reach the user through showMessage, and the LoginEvent result shows
 * progress, a loading popup with a delayed RegisterSuccessRunnable, or an error toast.
 */
package com.belnetix.ui;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import belnetix.base.loader.LoginManager;
import belnetix.base.model.LoginEvent;
import belnetix.base.model.MessageEvent;
import belnetix.base.model.RegisterRequest;
import belnetix.base.ui.CLBBaseActivity;
import belnetix.base.ui.ViewUtils;

import cn.smssdk.SMSSDK;

import com.belnetix.R;
import com.belnetix.SmsVerifier;
import com.belnetix.ui.popupwindow.LoadingPopupWindow;
import com.belnetix.ui.popupwindow.UserProtocolPopupWindow;
import com.belnetix.widget.component.CountDownViewHolder;
import com.igexin.sdk.PushManager;

import app.lib.util.MessageDisplayer;
import app.lib.util.ValidationRule;
import app.lib.util.ValidationType;
import r.lib.util.Validator;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.regex.Pattern;

public class RegisterActivity extends CLBBaseActivity
        implements View.OnClickListener, MessageDisplayer {

    RegisterViewHolder viewHolder;

    int[] iconResIds = {R.drawable.unpress_account_icon, R.drawable.unpress_car_icon, R.drawable.unpress_code_icon, R.drawable.unpress_password_icon};

    LoadingPopupWindow loadingPopup;

    /**
     * Read only by the confirm click, where true registers without submitting the SMS code.
     */
    boolean skipValidation;
    boolean registering;

    /**
     * True from the end of onCreate until onDestroy begins.
     */
    private boolean isActive;

    /**
     * Created on the first valid countDown click and reused afterwards. While it is null, a
     * confirm click cannot submit a code and shows send_code_error instead.
     */
    private SmsVerifier countDownHelper;

    /**
     * 注册账号
     */
    final void register() {
        LoginManager l = LoginManager.getInstance(getApplicationContext());

        // The fields are passed in this order: phone, car number, password, then this device's
        // push client id from PushManager.
        RegisterRequest registerRequest = new RegisterRequest(viewHolder.regPhone.getText().toString(),
                viewHolder.carNumberET.getText().toString(), viewHolder.regPwd.getText().toString(),
                PushManager.getInstance().getClientid(this));

        // The outcome arrives as LoginEvent states, which are handled in onEvent.
        l.register(registerRequest);
    }

    @Override
    public final void showMessage(CharSequence msg) {
        // ValidationRule.setDisplayer(this) routes validation error messages here, so they show as
        // toasts.
        super.showToast(msg);
    }

    @Override
    protected final View createContentView() {
        return getLayoutInflater().inflate(R.layout.register_layout, null);
    }

    @Override
    public void onBackPressed() {

        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // 获取验证码
            case R.id.countDown:

                /*验证过程完成前 按钮性disable*/
                viewHolder.countDown.setEnabled(false);

                /* 获取手机号并校验 */
                String mobile = viewHolder.regPhone.getText().toString();
                // The rule requires a non-empty value of the mobile type; on failure the
                // reg_mobile_empty message goes through showMessage.
                boolean valid = Validator.validate(new ValidationRule(getApplicationContext()).setDisplayer(this).notEmpty().value(mobile).errorMessage(R.string.reg_mobile_empty).type(ValidationType.MOBILE));

                if (valid) {

                    // The verifier and its countdown view holder are built only once; later clicks
                    // reuse them and skip the tip toast.
                    if (countDownHelper == null)
                    {
                        showToast(R.string.send_code_activate_tip);
                        countDownHelper = new SmsVerifier(this,new RegisterSmsCallback(this),new CountDownViewHolder(getApplicationContext(), viewHolder.countDown,getResources().getString(R.string.send_code_sec_min)));
                    }

                    // On this path the button stays disabled; only an invalid phone re-enables it
                    // here.
                    SMSSDK.getVerificationCode("86", mobile);

                } else {
                    viewHolder.countDown.setEnabled(true);
                }

                break;

            // 提交注册
            case R.id.confirm:
                // Holds the phone number text. It is validated like the one in the countDown case
                // and is later passed with the code to SMSSDK.
                String service = viewHolder.regPhone.getText().toString();

                /* 电话校验*/
                valid = Validator.validate(new ValidationRule(getApplicationContext()).setDisplayer(this).notEmpty().value(service).errorMessage(R.string.reg_mobile_empty).type(ValidationType.MOBILE));
                // valid is the variable declared in the countDown case: all cases of one switch
                // share a scope, so here it is reassigned. Each check gates the next one, and a
                // failure stops at that step.
                if (valid) {
                    /* 车牌号*/
                    String carNumber = viewHolder.carNumberET.getText().toString();
                    int len = carNumber.length();
                    // The car number must be 6 to 15 characters long: "AB12345" (7 characters)
                    // passes the length test, while "AB123" (5 characters) fails it.
                    boolean ok = len >= 6 && len<=15 && Pattern.compile("[A-Z,a-z,0-9]*").matcher(carNumber).find();
                    if(ok!=true){
                        Toast.makeText(this, R.string.invalid_car_number, Toast.LENGTH_SHORT).show();
                        // break leaves the switch, so the password and all later checks are
                        // skipped.
                        break;
                    }

                    /* 密码 */
                    String pwd = viewHolder.regPwd.getText().toString();
                    // The password rule combines notEmpty with a LENGTH rule parameterized by 6,
                    // and reports reg_pwd_error on failure.
                    valid = Validator.validate(new ValidationRule(getApplicationContext()).setDisplayer(this).type(ValidationType.LENGTH.with(6)).errorMessage(R.string.reg_pwd_error).notEmpty().value(pwd));
                    if (valid) {
                        /* 确认密码 */
                        String confirmPwd = viewHolder.regConfirmPwd.getText().toString();
                        // Under the EQUAL rule, the confirmation must match pwd.
                        valid = Validator.validate(new ValidationRule(getApplicationContext()).setDisplayer(this).type(ValidationType.EQUAL.with(pwd)).errorMessage(R.string.reg_confirm_pwd_error).notEmpty().value(confirmPwd));
                        if (valid) {
                            /* 用户协议 */
                            if (!viewHolder.regProtocalCheck.isChecked()) {

                                super.showToast(R.string.protocol_not_read);
                                break;
                            }
                            /* 验证码 */
                            String code = viewHolder.regValidateCode.getText().toString();
                            // This method registers only when skipValidation is already true.
                            // Otherwise it submits the code and does not call register itself.
                            valid = skipValidation;

                            /*判断验证码是否已经成功接收到*/
                            if (valid) {
                                register();
                            } else {
                                if(countDownHelper == null)
                                {
                                    super.showToast(R.string.send_code_error);
                                }
                                else
                                {
                                    /*提交验证码到SDK*/
                                    SMSSDK.submitVerificationCode("86", service, code);
                                }
                            }
                        }
                    }
                }
                break;

            case R.id.user_agree_btn:
                viewHolder.regProtocalCheck.setChecked(true);
                break;

            case R.id.read_protocal:
                // The popup receives this activity and is shown at the top of the content view.
                UserProtocolPopupWindow createPopupWindow = new UserProtocolPopupWindow(getApplicationContext(), this);
                createPopupWindow.showAtLocation(getContentView(), Gravity.TOP, 0, 0);
                break;

            default:
                // Reached by any view that uses this listener and whose id is not matched above,
                // such as the back view set in onCreate. It hides the keyboard and closes the
                // screen.
                ViewUtils.hideSoftInput(this, v);
                finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        viewHolder = new RegisterViewHolder();
        // The holder fields are read below without any other assignment, so this injection must
        // run before the listeners are set up.
        ViewUtils.injectViews(this.viewHolder, this.getContentView());

        initTitle(true, getResources().getString(R.string.register)); // 注册

        /* 加上功能表标 */
        getTitleBar().showBackView(this);

        // 加载弹出窗口关闭事件
        setLoadingDismissListener(new RegisterPopupDismissListener(this));

        /* 用户协议 */
        this.findViewById(R.id.read_protocal).setOnClickListener(this);

        this.findViewById(R.id.confirm).setOnClickListener(this);

        /*校验码点击事件绑定*/
        viewHolder.countDown.setOnClickListener(this);

        registerCallback(new RegisterCountdownCallback(this));
        this.isActive = true;

        // ---输入框监听---
        EditText phone = viewHolder.regPhone;
        // Phone edits go to RegisterTextWatcher, which holds this activity.
        phone.addTextChangedListener(new RegisterTextWatcher(this));
    }

    @Override
    protected void onDestroy() {
        // Cleared first, so the flag is already false while the release work and the base teardown
        // run.
        this.isActive = false;
        /*释放注册进度弹窗*/
        if(loadingPopup!=null && loadingPopup.isShowing()){
            // The popup is released only when it is still showing.
            loadingPopup.release();
        }
        /*释放短信验证*/
        if(countDownHelper!=null){
            countDownHelper.release();
        }
        super.onDestroy();
    }

    /**
     * 注册事件处理
     *
     * @param event 注册事件response
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(LoginEvent event) {
        // States 101 and 102 toggle progress. State 103 shows the loading popup and hides the
        // content. State 105 shows the content again and toasts the message. Any other state is
        // ignored.
        switch (event.state) {
            case 101:
                showProgress();
                break;

            case 102:
                hideProgress();
                break;

            case 103:

                hideSoftInput();
                hideProgress();

                loadingPopup = new LoadingPopupWindow(getApplicationContext());
                loadingPopup.showAtLocation(this.getContentView(), Gravity.TOP, 0, 0);
                loadingPopup.start();

                // RegisterSuccessRunnable runs on the UI handler 1500 ms after the popup starts.
                getUiHandler().postDelayed(new RegisterSuccessRunnable(this), 1500);

                /* 让主UI消失*/
                getContentView().setVisibility(View.INVISIBLE);

                break;

            case 105:
                // Makes the content visible again in case an earlier state 103 hid it.
                getContentView().setVisibility(View.VISIBLE);
                super.showToast(event.message.getText(getResources()));
                break;
        }
    }

    /**
     * 空实现
     */
    @Override
    public void onEvent(MessageEvent event) {
    }
}

/*
 * Login screen: it restores a saved account into the account and password fields, checks the typed
 * values locally and hands a LoginRequest to LoginManager. LoginManager's progress comes back as
 * LoginEvent on the main thread. State 101 shows a full-screen loading popup and hides the
 * content, 105 restores the content and toasts the error, and 103 stops the animation and posts
 * LoginNavigateRunnable 500 ms later. The navigating flag is set when leaving for registration and
 * cleared in onResume. A manager button leading to the server-address screen is made visible only
 * when the application reports isDebug.
 */
package com.belnetix.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import belnetix.base.CLBBaseApplication;
import belnetix.base.loader.LoginManager;
import belnetix.base.model.LoginEvent;
import belnetix.base.model.LoginRequest;
import belnetix.base.model.MessageEvent;
import belnetix.base.model.SavedAccount;
import belnetix.base.ui.CLBBaseActivity;
import belnetix.base.ui.ViewUtils;

import com.belnetix.R;
import com.belnetix.ui.popupwindow.LoadingPopupWindow;
import com.belnetix.ui.popupwindow.OldCarNumberPopupWindow;
import com.igexin.sdk.PushManager;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.regex.Pattern;

import r.lib.util.Logger;
import r.lib.util.RuleType;
import r.lib.util.ValidationBuilder;
import r.lib.util.Validator;

public class LoginActivity extends CLBBaseActivity implements View.OnClickListener {

    EditText accountEdit;
    EditText passwordEdit;
    View carNumberAnchor;
    View accountMoreView;
    OldCarNumberPopupWindow carNumberPopup;
    /**
     * While true, state 101 and 105 handling and the popup stop in 103 are skipped; the 103
     * navigation post still happens.
     */
    boolean navigating;

    // 填入已保存的账号和密码
    void showAccount(SavedAccount account) {
        accountEdit.setText(account.account);
        passwordEdit.setText(account.pwd);
    }

    @Override
    protected final View createContentView() {
        return getLayoutInflater().inflate(R.layout.activity_login, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The LoginManager instance is obtained with the application context before the static
        // saved-account read, and both happen before super.onCreate sets up the layout.
        LoginManager.getInstance(this.getApplicationContext());
        SavedAccount savedAccount = LoginManager.getSavedAccount();

        super.onCreate(savedInstanceState);

        carNumberAnchor = this.findViewById(R.id.m_car_number_anchor);
        // The saved account is filled in from a pre-draw listener when the view tree is about to
        // draw, not directly here.
        getContentView().getViewTreeObserver().addOnPreDrawListener(
                new SavedAccountsPreDrawListener(this, savedAccount));

        accountEdit = (EditText) this.findViewById(R.id.m_account);
        passwordEdit = (EditText) this.findViewById(R.id.m_password);
        accountMoreView = findViewById(R.id.m_drop_down_arrow);

        this.findViewById(R.id.m_find_password).setOnClickListener(this);
        this.findViewById(R.id.m_register).setOnClickListener(this);
        this.findViewById(R.id.m_login_btn).setOnClickListener(this);

        if(((CLBBaseApplication)getApplication()).isDebug) {
            this.managerBtn = this.findViewById(R.id.m_manager);
            this.managerBtn.setVisibility(View.VISIBLE);
            this.managerBtn.setOnClickListener(this);
        }

        // Registration is what lets the @Subscribe LoginEvent handler below receive state updates.
        registerEventBus();
    }

    private View managerBtn;

    @Override
    public void onEvent(MessageEvent messageEvent) {
    }

    private LoadingPopupWindow loadingPopup;

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(LoginEvent loginEvent) {
        switch (loginEvent.state) {
            case 101: {
                if(!navigating) {
                    // The popup is created lazily and reused across attempts, which is why
                    // onDestroy checks it for null before release.
                    if(loadingPopup == null) {
                        loadingPopup = new LoadingPopupWindow(this);
                    }
                    loadingPopup.showAtLocation(getContentView(), Gravity.TOP,0, 0);
                    loadingPopup.start();
                    // The content stays invisible while the popup covers the window from the top;
                    // only state 105 makes it visible again.
                    getContentView().setVisibility(View.INVISIBLE);
                    Logger.log("start-" + loadingPopup.isShowing());
                }
            }
            break;
            case 105: {
                if(!navigating) {
                    getContentView().setVisibility(View.VISIBLE);
                    if(loadingPopup != null) {
                        loadingPopup.dismiss();
                    }
                    Toast.makeText(getApplicationContext(),
                            loginEvent.message.getText(getResources()), Toast.LENGTH_SHORT).show();
                }
            }
            break;
            case 103: {
                if(!navigating) {
                    dismissPending = true;
                    if(loadingPopup != null) {
                        loadingPopup.stop();
                    }
                }
                // Posted whatever the value of navigating; the runnable gets this activity and
                // runs on the activity handler after 500 ms.
                getHandler().postDelayed(new LoginNavigateRunnable(this), 500);
            }
            break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Coming back to this screen turns login event handling back on.
        navigating = false;
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open car-number popup, and leaves the activity only when none is
        // showing.
        if (carNumberPopup != null && carNumberPopup.isShowing()) {
            carNumberPopup.dismiss();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if(carNumberPopup != null){
            carNumberPopup.clearAndDismiss();
        }
        if(loadingPopup != null){
            loadingPopup.release();
        }
        super.onDestroy();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any touch that reaches the activity closes the car-number popup if it is open, then the
        // touch is passed on normally.
        if(carNumberPopup != null) {
            if(carNumberPopup.isShowing()) {
                carNumberPopup.dismiss();
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onClick(View v) {
        ViewUtils.hideSoftInput(this, v);
        switch (v.getId()) {
            case R.id.m_drop_down_arrow:
                if (carNumberPopup.isShowing()) {
                    carNumberPopup.dismiss();
                } else {
                    carNumberPopup.showAsDropDown(carNumberAnchor, 0, -10);
                }
                break;
            case R.id.m_login_btn:
                CharSequence account = accountEdit.getText();
                String username = account.toString();
                int length = account.length();
                // The account must be 6 to 15 characters long: for example, a 5-character "abc12"
                // gets the account error toast and no password check happens.
                if (length >= 6 && length <= 15 &&
                        Pattern.compile("[A-Z,a-z,0-9]*").matcher(account).find()) {
                    String pwd = passwordEdit.getText().toString();
                    // The password is checked with a length rule of 6, with
                    // clb_error_login_failure as its error message; the request is sent only if
                    // the check passes.
                    boolean valid = Validator.check(new ValidationBuilder(
                            getApplicationContext())
                            .errorMessage(R.string.clb_error_login_failure).value(pwd)
                            .rule(RuleType.LENGTH.rule(6)));
                    if (valid) {
                        // The request carries the username, the password and this device's push
                        // client id from PushManager.
                        LoginManager.getInstance(this.getApplicationContext())
                                .login(new LoginRequest(username, pwd,
                                        PushManager.getInstance().getClientid(this)));
                    }
                } else {
                    Toast.makeText(this, R.string.clb_error_login_account, Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.m_register:
                // Only the register path sets navigating, so login events that arrive while
                // RegisterActivity starts leave this screen alone.
                navigating = true;
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            case R.id.m_find_password:
                startActivity(new Intent(this, FindPwdActivity.class));
                break;
            case R.id.m_manager:
                startActivity(new Intent(this, ManagerActivity.class));
                break;
        }
    }

    private boolean dismissPending;
}

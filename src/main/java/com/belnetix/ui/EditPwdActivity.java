/*
 * Changes the account password. injectViewsAndClicks fills ViewHolder with the three password
 * fields and sends submit clicks to EditPwdSubmitClickListener, and ValidateCallback shows
 * validation errors. For UserPhonePwdEvent, state 101 disables submit and shows loading, and 102
 * hides loading. State 103 hides the navigation, shows tips_pwdeditsuccess and schedules
 * EditPwdLoginTask after one second. State 105 re-enables submit and shows the message.
 */
package com.belnetix.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import r.lib.util.DataModel;
import r.lib.util.OnClick;
import app.lib.util.ValidateCallback;

import belnetix.base.model.UserPhonePwdEvent;
import belnetix.base.ui.CLBBaseActivity;
import belnetix.base.ui.ViewUtils;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;
import com.belnetix.R;

public class EditPwdActivity extends CLBBaseActivity implements ValidateCallback {
    ViewHolder viewHolder;

    @Override
    public final void onValidateError(CharSequence charSequence) {
        showMessage(charSequence);
    }

    @Override
    protected final View createContentView() {
        return getLayoutInflater().inflate(R.layout.activity_edit_pwd, null);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.viewHolder = new ViewHolder();
        ViewUtils.injectViewsAndClicks(this.viewHolder, getRootView(), new EditPwdSubmitClickListener(this));
        initTitle(true, getResources().getString(R.string.title_editpwd));
        getNavigationBar().showBackView(new EditPwdBackClickListener(this));
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(UserPhonePwdEvent userPhonePwdEvent) {
        switch (userPhonePwdEvent.state) {
            case 101:
                // submit is re-enabled only on state 105, so after state 103 it stays disabled.
                this.viewHolder.submit.setEnabled(false);
                showLoading();
                return;
            case 102:
                hideLoading();
                return;
            case 103:
                getNavigationBar().hideNavigationView();
                showMessageRes(R.string.tips_pwdeditsuccess);
                // The delay handler is set up here because onCreate does not call
                // initDelayHandler.
                initDelayHandler();
                getDelayHandler().runDelayed(new EditPwdLoginTask(this), 1000L);
                return;
            case 105:
                this.viewHolder.submit.setEnabled(true);
                showMessage(userPhonePwdEvent.message.getText(getResources()));
                return;
            default:
                return;
        }
    }

    static class ViewHolder implements DataModel {
        public EditText epConfirmPwd;
        public EditText epNewTxt;
        public EditText epOldTxt;
        @OnClick
        public View submit;
    }
}

/*
 * Checks the change-password form in three steps and sends an update request only if all three
 * pass. The old password must equal the saved account's password. The new one must pass the length
 * rule, and the confirmation must equal the new one. Any failing step ends the click. An
 * old-password mismatch shows a toast, and the other two validators carry their own error
 * messages.
 */
package com.belnetix.ui;

import android.content.Context;
import android.view.View;

import belnetix.base.loader.LoginManager;
import belnetix.base.model.UpdatePwdRequest;
import belnetix.base.ui.ViewUtils;

import r.lib.util.ValidateRule;
import r.lib.util.ValidateUtil;
import r.lib.util.ValidatorBuilder;
import com.belnetix.R;

final class EditPwdSubmitClickListener implements View.OnClickListener {
    final EditPwdActivity activity;

    EditPwdSubmitClickListener(EditPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ViewUtils.hideSoftInput(activity, view);
        String oldPwd = activity.viewHolder.epOldTxt.getText().toString();
        // The return value is unused; the call comes before the static getSavedAccount read.
        LoginManager.getInstance(activity.getApplicationContext());
        String savedPwd = LoginManager.getSavedAccount().pwd;
        if (!savedPwd.equals(oldPwd)) {
            activity.showToast(R.string.err_oldpwderr);
        } else {
            String newPwd = activity.viewHolder.epNewTxt.getText().toString();
            Context applicationContext = activity.getApplicationContext();
            if (ValidateUtil.isValid(new ValidatorBuilder(applicationContext).setActivity(activity)
                    .addRule(ValidateRule.LENGTH.withParam(6)).setErrorMsg(R.string.err_shortpwd).build().validate(newPwd))) {
                String confirmedPwd = activity.viewHolder.epConfirmPwd.getText().toString();
                Context confirmContext = activity.getApplicationContext();
                if (ValidateUtil.isValid(new ValidatorBuilder(confirmContext).setActivity(activity)
                        .addRule(ValidateRule.EQUAL.withParam(newPwd)).setErrorMsg(R.string.err_differentpwds).build().validate(confirmedPwd))) {
                    // Both the instance for the application context and the default instance are
                    // fetched. The update goes through the first one, using the login account's
                    // token.
                    LoginManager localLoginManager = LoginManager.getInstance(activity.getApplicationContext());
                    LoginManager.getDefaultInstance();
                    // The request sends confirmedPwd, the confirmation, which has just matched the new
                    // password.
                    localLoginManager.updatePassword(new UpdatePwdRequest(LoginManager.getLoginAccount().token, confirmedPwd));
                }
            }
        }
    }
}

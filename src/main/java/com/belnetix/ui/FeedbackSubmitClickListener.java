/*
 * Sends the feedback text together with the login account's token and account, the user's phone
 * and the current time in milliseconds. If the text is empty it shows an empty-feedback toast
 * instead.
 */
package com.belnetix.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import belnetix.base.loader.LoginManager;
import belnetix.base.loader.UserInfoManager;
import belnetix.base.model.FeedBackRequest;
import belnetix.base.model.LoginAccount;
import com.belnetix.R;

final class FeedbackSubmitClickListener implements View.OnClickListener {
    final FeedbackActivity activity;

    FeedbackSubmitClickListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        String feedbackContent = activity.feedbackText.getText().toString();
        // TextUtils.isEmpty is true for both null and "", so text of only spaces still passes and
        // is sent.
        if (TextUtils.isEmpty(feedbackContent)) {
            activity.showToast(R.string.err_emptyfeedback);
        } else {
            // The return value is unused; the call comes before the static getLoginAccount read.
            LoginManager.getDefaultInstance();
            LoginAccount account = LoginManager.getLoginAccount();
            LoginManager.getInstance((Context) null).sendFeedback(new FeedBackRequest(account.token, account.account, UserInfoManager.getDefaultInstance().getUser().phone, feedbackContent, System.currentTimeMillis()));
        }
    }
}

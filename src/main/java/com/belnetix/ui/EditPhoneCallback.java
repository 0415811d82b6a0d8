/*
 * Receives SMS code results for phone editing and posts each one to the activity's handler as a
 * runnable, so the activity is updated on that handler's thread.
 */
package com.belnetix.ui;

import com.belnetix.SmsCallback;

final class EditPhoneCallback implements SmsCallback {
    final EditPhoneActivity activity;

    EditPhoneCallback(EditPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCodeSent(boolean success, String message) {
        activity.getHandler().post(new EditPhoneSuccessTask(this, message, success));
    }

    @Override
    public final void onVerifyResult(boolean success, String message) {
        // Only the verify path creates the handler when it is missing; onCodeSent expects it to
        // exist already.
        if (activity.getHandler() == null) activity.initHandler();
        activity.getHandler().post(new EditPhoneResultTask(this, success, message));
    }
}

/*
 * Relays SMSSDK event results to an SmsCallback, turning the event and result codes into a success
 * flag and a message read from string resources. Only a successful code request starts the
 * countdown view, and each event is logged whether or not a callback is set.
 */
package com.belnetix;

import android.content.Context;

import cn.smssdk.EventHandler;

import com.belnetix.widget.component.CountDownViewHolder;

import r.lib.util.Logger;

final class SmsEventHandler extends EventHandler {
    final SmsVerifier owner;
    final SmsCallback callback;
    final Context context;
    final CountDownViewHolder countDownView;

    SmsEventHandler(SmsVerifier owner, SmsCallback callback, Context context, CountDownViewHolder countDownView) {
        this.owner = owner;
        this.callback = callback;
        this.context = context;
        this.countDownView = countDownView;
    }

    public void afterEvent(int event, int result, Object data) {
        super.afterEvent(event, result, data);
        // With no callback nothing is reported and the countdown is not started, but the event is
        // still logged.
        if (callback != null) {
            // 3: 提交验证码, 2: 获取验证码, -1: 成功
            if (event == 3) {
                if (result == -1) {
                    callback.onVerifyResult(true, null);
                } else {
                    // A verification failure carries a resource message, while success passes
                    // null.
                    callback.onVerifyResult(false, context.getResources().getString(R.string.sms_verify_failed));
                }
            } else if (event == 2) {
                if (result == -1) {
                    callback.onCodeSent(true, context.getResources().getString(R.string.sms_code_sent));
                    // The countdown starts only after the SDK confirms sending, so a failed
                    // request leaves it idle.
                    countDownView.startCountDown();
                } else {
                    callback.onCodeSent(false, context.getResources().getString(R.string.sms_code_failed));
                }
            }
        }
        Logger.log("短信SD－" + event + " - " + result + " - " + data);
    }
}

/*
 * Initializes SMSSDK on construction and registers an SmsEventHandler that forwards results to the
 * given callback and countdown view. release() destroys the countdown view and unregisters every
 * SDK event handler, so it must be called when verification is finished.
 */
package com.belnetix;

import android.content.Context;

import cn.smssdk.SMSSDK;

import com.belnetix.widget.component.CountDownViewHolder;

public final class SmsVerifier {
    private SmsCallback callback;
    private CountDownViewHolder countDownView;

    public SmsVerifier(Context context, SmsCallback callback, CountDownViewHolder countDownViewHolder) {
        this.callback = callback;
        this.countDownView = countDownViewHolder;
        SMSSDK.initSDK(context, "YOUR_SMSSDK_APP_KEY", "YOUR_SMSSDK_APP_SECRET", false);
        SMSSDK.registerEventHandler(new SmsEventHandler(this, callback, context, countDownViewHolder));
    }

    public void release() {
        countDownView.destroyView();
        SMSSDK.unregisterAllEventHandler();
    }

}

/*
 * Reports whether an SMS code was sent or verified, with a message.
 */
package com.belnetix;

public interface SmsCallback {
    void onCodeSent(boolean result, String message);
    void onVerifyResult(boolean success, String message);
}

/*
 * Applies a verification result on the handler thread. Success sets useFullForm and submits the
 * form; failure shows the message as a toast.
 */
package com.belnetix.ui;

final class FindPwdResultTask implements Runnable {
    final boolean success;
    final String message;
    final FindPwdCallback outer;

    FindPwdResultTask(FindPwdCallback outer, boolean success, String message) {
        this.outer = outer;
        this.success = success;
        this.message = message;
    }

    @Override
    public final void run() {
        if (success) {
            // useFullForm is set first, so it is already true when submitForm runs;
            // FindPwdTextWatcher clears it on any edit.
            outer.activity.useFullForm = true;
            outer.activity.submitForm();
        } else {
            outer.activity.showToast(message);
        }
    }
}

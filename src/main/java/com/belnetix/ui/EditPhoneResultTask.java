/*
 * Applies a verification result on the handler thread. Success marks directUpdate and submits the
 * phone change; failure shows the message as a toast.
 */
package com.belnetix.ui;

final class EditPhoneResultTask implements Runnable {
    final boolean success;
    final String message;
    final EditPhoneCallback outer;

    EditPhoneResultTask(EditPhoneCallback outer, boolean success,
                        String message) {
        this.outer = outer;
        this.success = success;
        this.message = message;
    }

    @Override
    public final void run() {
        if (success) {
            // directUpdate is set first, so it is already true when submitPhoneChange runs;
            // EditPhoneTextWatcher clears it on any edit.
            outer.activity.directUpdate = true;
            outer.activity.submitPhoneChange();
        } else
            outer.activity.showToast(message);
    }
}

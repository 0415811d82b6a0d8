/*
 * Shows the send-code message as a toast in every case. On failure it also enables the countDown
 * view again.
 */
package com.belnetix.ui;

final class EditPhoneSuccessTask implements Runnable {
    final EditPhoneCallback outer;
    final String message;
    final boolean success;

    EditPhoneSuccessTask(EditPhoneCallback outer, String message,
                         boolean success) {
        this.outer = outer;
        this.message = message;
        this.success = success;
    }

    @Override
    public final void run() {
        outer.activity.showToast(message);
        if (!success) outer.activity.viewHolder.countDown.setEnabled(true);
    }
}

/*
 * Runnable that finishes the EditPhoneActivity it holds when it runs.
 */
package com.belnetix.ui;

final class EditPhoneFinishTask implements Runnable {
    final EditPhoneActivity activity;

    EditPhoneFinishTask(EditPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.finish();
    }
}

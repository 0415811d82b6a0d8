/*
 * Runnable that finishes the FindPwdActivity it holds when it runs.
 */
package com.belnetix.ui;

final class FindPwdFinishTask implements Runnable {
    final FindPwdActivity activity;

    FindPwdFinishTask(FindPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.finish();
    }
}

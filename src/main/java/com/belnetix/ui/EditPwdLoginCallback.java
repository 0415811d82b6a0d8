/*
 * Task that opens LoginActivity as a new task with donotLogin set to true; EditPwdLoginTask hands
 * it to the application's runTask.
 */
package com.belnetix.ui;

import android.content.Intent;

import belnetix.base.task.Task;

import r.lib.util.AppContext;

final class EditPwdLoginCallback implements Task {
    final EditPwdLoginTask task;

    EditPwdLoginCallback(EditPwdLoginTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        // Starts through the activity held by EditPwdLoginTask, but takes the package name from
        // the application context.
        this.task.activity.startActivity(new Intent()
                .setClassName(AppContext.getContext().getPackageName(), LoginActivity.class.getName())
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("donotLogin", true));
    }
}

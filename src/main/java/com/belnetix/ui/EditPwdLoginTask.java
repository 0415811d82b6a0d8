/*
 * Runnable that passes an EditPwdLoginCallback to the application's runTask; the cast requires the
 * application to be a CLBBaseApplication.
 */
package com.belnetix.ui;

import belnetix.base.CLBBaseApplication;

final class EditPwdLoginTask implements Runnable {
    final EditPwdActivity activity;

    EditPwdLoginTask(EditPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        ((CLBBaseApplication) activity.getApplication())
                .runTask(new EditPwdLoginCallback(this));
    }
}

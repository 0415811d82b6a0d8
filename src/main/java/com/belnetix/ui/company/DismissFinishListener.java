/*
 * Finishes the company home activity when its animated dialog closes, but only if the dialog's
 * confirmed flag is set; any other dismissal keeps the activity open.
 */
package com.belnetix.ui.company;

import android.content.DialogInterface;

import com.belnetix.ui.dialog.AnimatedDialog;

final class DismissFinishListener implements DialogInterface.OnDismissListener {
    final CompanyHomeActivity activity;
    final AnimatedDialog dialog;

    DismissFinishListener(CompanyHomeActivity activity2, AnimatedDialog dialog2) {
        activity = activity2;
        dialog = dialog2;
    }

    @Override
    public final void onDismiss(DialogInterface dialog2) {
        if (dialog.confirmed) {
            activity.finish();
        }
    }
}

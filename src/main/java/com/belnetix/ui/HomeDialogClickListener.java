/*
 * Dialog button listener that dismisses the dialog whichever button was pressed; the which
 * argument is never checked.
 */
package com.belnetix.ui;

import android.content.DialogInterface;

final class HomeDialogClickListener implements DialogInterface.OnClickListener {
    final HomeActivity activity;

    HomeDialogClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog,
                              int which) {
        dialog.dismiss();
    }
}

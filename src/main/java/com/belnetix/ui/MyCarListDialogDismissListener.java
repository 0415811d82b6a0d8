/*
 * Runs when the description dialog closes and opens the activity's popup only if the user
 * confirmed; it reaches the activity through the response listener that created the dialog.
 */
package com.belnetix.ui;

import android.content.DialogInterface;

import com.belnetix.ui.dialog.AnimatedDialog;

/**
 * 描述信息弹出框消失事件监听器
 *
 */
final class MyCarListDialogDismissListener
  implements DialogInterface.OnDismissListener
{
  final MyCarListDescriptionResponseListener responseListener;
  final AnimatedDialog dialog;
  
  MyCarListDialogDismissListener(MyCarListDescriptionResponseListener responseListener, AnimatedDialog dialog)
  {
    this.responseListener = responseListener;
    this.dialog = dialog;
  }
  
  @Override
  public final void onDismiss(DialogInterface dialogInterface)
  {
    // Any dismissal without confirmation leaves the screen as it is.
    if (this.dialog.confirmed) {
      this.responseListener.activity.showPopup();
    }
  }
}

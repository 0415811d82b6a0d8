/*
 * Hands a popup window's dismissal on the my-car screen to the shared CarManager instance, which
 * reacts to the popup closing.
 */
package com.belnetix.ui;

import android.widget.PopupWindow;

import belnetix.base.loader.CarManager;

/**
 * 弹出框消失事件监听器
 *
 */
final class MyCarDismissListener
  implements PopupWindow.OnDismissListener
{
  final MyCarActivity activity;
  
  MyCarDismissListener(MyCarActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void onDismiss()
  {
    CarManager.getInstance().onPopupDismiss();
  }
}

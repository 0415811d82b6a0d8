/*
 * Hands a popup window's dismissal to the shared default OrderHandler, so that handler reacts to
 * the popup closing; the activity reference is only stored.
 */
package com.belnetix.ui;

import android.widget.PopupWindow;

import com.belnetix.handler.OrderHandler;

/**
 * 弹出框消失事件监听器
 *
 */
final class MaintenanceRecordDetailDismissListener
  implements PopupWindow.OnDismissListener
{
  final MaintenanceRecordDetailActivity activity;
  
  MaintenanceRecordDetailDismissListener(MaintenanceRecordDetailActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void onDismiss()
  {
    OrderHandler.getDefaultInstance().onPopupDismiss();
  }
}

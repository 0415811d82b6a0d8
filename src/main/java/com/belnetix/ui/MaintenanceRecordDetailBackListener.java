/*
 * Click handler that closes the maintenance record detail screen by finishing its activity.
 */
package com.belnetix.ui;

import android.view.View;

/**
 * 保养记录详情返回事件监听器
 *
 */
final class MaintenanceRecordDetailBackListener
  implements View.OnClickListener
{
  final MaintenanceRecordDetailActivity activity;
  
  MaintenanceRecordDetailBackListener(MaintenanceRecordDetailActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void onClick(View view)
  {
    this.activity.finish();
  }
}

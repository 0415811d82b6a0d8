/*
 * Close button handler for the car model info screen that finishes the activity on any click.
 */
package com.belnetix.ui;

import android.view.View;

/**
 * 车型信息页面关闭点击监听器
 *
 */
final class MyCarInfoCloseListener
  implements View.OnClickListener
{
  final MyCarInfoActivity activity;
  
  MyCarInfoCloseListener(MyCarInfoActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void onClick(View view)
  {
    this.activity.finish();
  }
}

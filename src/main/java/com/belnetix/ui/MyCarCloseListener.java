/*
 * Close button handler for the my-car screen; any click finishes the activity.
 */
package com.belnetix.ui;

import android.view.View;

/**
 * 我的车库页面关闭点击监听器
 *
 */
final class MyCarCloseListener
  implements View.OnClickListener
{
  final MyCarActivity activity;
  
  MyCarCloseListener(MyCarActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void onClick(View view)
  {
    this.activity.finish();
  }
}

/*
 * Close button handler for the garage list screen; any click finishes the activity.
 */
package com.belnetix.ui;

import android.view.View;

/**
 * 关闭点击监听器
 *
 */
final class MyCarListCloseListener
  implements View.OnClickListener
{
  final MyCarListActivity activity;
  
  MyCarListCloseListener(MyCarListActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void onClick(View view)
  {
    this.activity.finish();
  }
}

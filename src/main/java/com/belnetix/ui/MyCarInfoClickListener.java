/*
 * Opens the car info screen for the car currently shown, passing the activity's carNumber as the
 * "carnumber" extra; carNumber is read at click time, not when the listener is built.
 */
package com.belnetix.ui;

import android.content.Intent;
import android.view.View;

/**
 * 查看车辆查看点击
 */
final class MyCarInfoClickListener
  implements View.OnClickListener
{
  final MyCarActivity activity;
  
  MyCarInfoClickListener(MyCarActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void onClick(View view)
  {
    this.activity.startActivity(new Intent(this.activity, MyCarInfoActivity.class).putExtra("carnumber", this.activity.carNumber));
  }
}

/*
 * Opens the maintenance book screen with the "carnumber" extra. The car number is fixed when this
 * listener is built, so a later change on the activity does not reach it.
 */
package com.belnetix.ui;

import android.content.Intent;
import android.view.View;

/**
 * 保养项点击事件
 *
 */
final class MyCarInfoMaintenanceClickListener
  implements View.OnClickListener
{
  final MyCarInfoActivity activity;
  final String carNumber;
  
  MyCarInfoMaintenanceClickListener(MyCarInfoActivity activity, String carNumber)
  {
    this.activity = activity;
    this.carNumber = carNumber;
  }
  
  @Override
  public final void onClick(View view)
  {
    this.activity.startActivity(new Intent(this.activity, MaintenanceBookActivity.class).putExtra("carnumber", this.carNumber));
  }
}

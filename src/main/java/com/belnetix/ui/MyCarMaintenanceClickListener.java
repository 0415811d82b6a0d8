/*
 * Opens the maintenance book screen for the car on the my-car screen, reading the activity's
 * carNumber at click time and passing it as the "carnumber" extra.
 */
package com.belnetix.ui;

import android.content.Intent;
import android.view.View;

/**
 * 车辆保养手册查看项点击
 *
 */
final class MyCarMaintenanceClickListener
  implements View.OnClickListener
{
  final MyCarActivity activity;
  
  MyCarMaintenanceClickListener(MyCarActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void onClick(View view)
  {
    this.activity.startActivity(new Intent(this.activity, MaintenanceBookActivity.class).putExtra("carnumber", this.activity.carNumber));
  }
}

/*
 * Connects the car picker to the my-car screen: cancelling finishes the activity, a picked car is
 * loaded through loadCarInfo, and starting a selection opens CarSelectListActivity for a result.
 */
package com.belnetix.ui;

import android.content.Intent;

import belnetix.base.callback.PickResultCallback;

/**
 * 车型选择回调接口实现
 *
 */
final class MyCarSelectCallback
  implements PickResultCallback
{
  final MyCarActivity activity;
  
  MyCarSelectCallback(MyCarActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void onCancel()
  {
    this.activity.finish();
  }
  
  @Override
  public final void onCarPicked(String car)
  {
    this.activity.loadCarInfo(car);
  }
  
  @Override
  public final void startCarSelect()
  {
    // The chosen car comes back to the activity's onActivityResult under request code 701.
    this.activity.startActivityForResult(new Intent(this.activity, CarSelectListActivity.class), 701);
  }
}

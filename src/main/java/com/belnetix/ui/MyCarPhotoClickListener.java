/*
 * Shows the bottom popup for choosing a new car photo. The popup is built on the first click with
 * the selection callback and the activity's car image width and height, then reused.
 */
package com.belnetix.ui;

import android.view.View;

import com.belnetix.ui.popupwindow.BottomActionPopupWindow;

/**
 * 我的车库汽车图片选择
 *
 */
final class MyCarPhotoClickListener
  implements View.OnClickListener
{
  final MyCarActivity activity;
  
  MyCarPhotoClickListener(MyCarActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void onClick(View view)
  {
    // The width and height are copied when the popup is first built, so later changes to them do
    // not reach it.
    if (this.activity.popupWindow == null) {
      this.activity.popupWindow = new BottomActionPopupWindow(this.activity, null, new MyCarPhotoSelectCallback(this), this.activity.carImageWidth, this.activity.carImageHeight);
    }
    this.activity.popupWindow.showAtLocation(this.activity.getContentLayout(), 80, 0, 0);
  }
}

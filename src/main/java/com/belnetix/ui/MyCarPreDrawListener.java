/*
 * Sizes the car image once, before drawing. While carImageHeight is still zero, it records fixed
 * width and height values and gives the image view the parent's width and the height stored under
 * "car.imgheight" in the app configuration.
 */
package com.belnetix.ui;

import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import r.lib.util.ConfigStore;

/**
 * 车辆图片布局预绘制
 *
 */
final class MyCarPreDrawListener
  implements ViewTreeObserver.OnPreDrawListener
{
  final MyCarActivity activity;
  
  MyCarPreDrawListener(MyCarActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final boolean onPreDraw()
  {
    if (this.activity.carImageHeight == 0)
    {
      this.activity.carImageWidth = 750;
      this.activity.carImageHeight = 410;
      this.activity.carImageView.setLayoutParams(new FrameLayout.LayoutParams(-1, ((Integer)ConfigStore.getValue("app.configure", this.activity.getApplicationContext(), "car.imgheight", Integer.valueOf(0))).intValue()));
    }
    // Returning true lets the current draw go ahead.
    return true;
  }
}

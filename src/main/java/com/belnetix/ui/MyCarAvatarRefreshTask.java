/*
 * Runnable posted after a successful avatar edit that shows the new car photo. It switches the
 * image to center-crop and builds the drawable from the local file held by the activity's progress
 * holder, not from the server.
 */
package com.belnetix.ui;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * 车辆图片刷新任务
 *
 */
final class MyCarAvatarRefreshTask
  implements Runnable
{
  final MyCarAvatarEditListener editListener;
  
  MyCarAvatarRefreshTask(MyCarAvatarEditListener editListener)
  {
    this.editListener = editListener;
  }
  
  @Override
  public final void run()
  {
    this.editListener.responseListener.callback.clickListener.activity.carImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
    this.editListener.responseListener.callback.clickListener.activity.carImageView.setImageDrawable(Drawable.createFromPath(this.editListener.responseListener.callback.clickListener.activity.imageProgressHolder.getFilePath()));
  }
}

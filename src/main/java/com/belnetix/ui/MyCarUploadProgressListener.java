/*
 * Drives the activity's image progress holder during the car photo upload. It starts the holder
 * after the base onStart, shows a whole percentage on each update, and finishes the holder after
 * the base onFinish.
 */
package com.belnetix.ui;

import cn.galletro.listener.impl.ProgressCallback;

/**
 * 车辆图片上传进度监听器
 *
 */
final class MyCarUploadProgressListener
  extends ProgressCallback
{
  final MyCarPhotoSelectCallback callback;
  
  MyCarUploadProgressListener(MyCarPhotoSelectCallback callback)
  {
    super();
    this.callback = callback;
  }
  
  /**
   * 上传进度更新
   */
  @Override
  public final void onUpdate(long current, long total)
  {
    // E.g. 300 of 1200 bytes gives 30000 / 1200 = 25, shown as "25%"; multiplying before dividing
    // keeps the fraction.
    this.callback.clickListener.activity.imageProgressHolder.updateProgress(new StringBuilder().append((int)(100L * current / total)).append("%"));
  }
  
  /**
   * 上传开始
   */
  @Override
  public final void onStart(long current, long total, boolean done)
  {
    super.onStart(current, total, done);
    this.callback.clickListener.activity.imageProgressHolder.start();
  }
  
  /**
   * 上传结束
   */
  @Override
  public final void onFinish(long current, long total, boolean done)
  {
    super.onFinish(current, total, done);
    this.callback.clickListener.activity.imageProgressHolder.finish();
  }
}

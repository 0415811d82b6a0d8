/*
 * Relays upload progress from a ProgressCallback to a TopicImageSelector as a percentage label.
 * The activity reference is only stored. onStart only defers to the base class, and onFinish sets
 * the label to 100% after the base handling.
 */
package com.belnetix.ui;

import com.belnetix.widget.component.TopicImageSelector;

import cn.galletro.listener.impl.ProgressCallback;

/**
 * 话题图片上传进度监听器
 */
final class AddTopicUploadListener
  extends ProgressCallback
{
  final AddTopicActivity activity;
  final TopicImageSelector imageSelector;
  
  AddTopicUploadListener(AddTopicActivity activity, TopicImageSelector imageSelector)
  {
    super();
    this.activity = activity;
    this.imageSelector = imageSelector;
  }
  
  /**
   * 上传进度更新
   */
  @Override
  public final void onUpdate(long current, long total)
  {
    // Gives the whole percent of bytes sent; multiplying by 100 before dividing keeps the
    // fraction, e.g. 512 of 2048 gives 51200 / 2048 = 25, shown as "25%".
    this.imageSelector.updateProgress(new StringBuilder().append((int)(100L * current / total)).append("%"));
  }
  
  /**
   * 上传开始
   */
  @Override
  public final void onStart(long current, long total, boolean done)
  {
    super.onStart(current, total, done);
  }
  
  /**
   * 上传结束
   */
  @Override
  public final void onFinish(long current, long total, boolean done)
  {
    super.onFinish(current, total, done);
    this.imageSelector.updateProgress("100%");
  }
}

package com.belnetix.ui;

import android.widget.AbsListView;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 保养记录详情页列表滚动事件监听器
 *
 */
final class MaintenanceRecordDetailScrollListener
  implements AbsListView.OnScrollListener
{
  final MaintenanceRecordDetailActivity activity;
  
  MaintenanceRecordDetailScrollListener(MaintenanceRecordDetailActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {}
  
  /**
   * A fling pauses image loading; every other scroll state resumes it, so the two always
   * alternate with the list's motion.
   */
  @Override
  public final void onScrollStateChanged(AbsListView view, int scrollState)
  {
    if (scrollState == SCROLL_STATE_FLING) {
      ImageLoader.getInstance().pause();
    } else {
      ImageLoader.getInstance().resume();
    }
  }
}

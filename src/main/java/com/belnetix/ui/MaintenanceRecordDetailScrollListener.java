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
   * Fling calls d(); every other scroll state calls e(), so the two always alternate with the
   * list's motion.
   */
  @Override
  public final void onScrollStateChanged(AbsListView view, int scrollState)
  {
    // 2 = SCROLL_STATE_FLING
    if (scrollState == 2) {
      ImageLoader.getInstance().pause();
    } else {
      ImageLoader.getInstance().resume();
    }
  }
}

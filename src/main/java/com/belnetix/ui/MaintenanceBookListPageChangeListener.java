package com.belnetix.ui;

import android.support.v4.view.ViewPager;

import com.belnetix.ui.fragment.MaintenanceBookListFragment;

/**
 * 维护手册列表页面切换事件管理器
 *
 */
final class MaintenanceBookListPageChangeListener
  implements ViewPager.OnPageChangeListener
{
  final MaintenanceBookListActivity activity;
  
  MaintenanceBookListPageChangeListener(MaintenanceBookListActivity activity)
  {
    this.activity = activity;
  }
  
  /**
   * Relies on the adapter having recorded the fragments of both the old and the new page.
   */
  @Override
  public final void onPageSelected(int position)
  {
    ((MaintenanceBookListFragment)this.activity.fragments.get(this.activity.currentTab)).onHiddenChanged(true);
    // The old page is hidden before currentTab is overwritten, because the line above reads the
    // old value.
    MaintenanceBookListFragment fragment = (MaintenanceBookListFragment)this.activity.fragments.get(position);
    fragment.setPagerVisible(true);
    fragment.onHiddenChanged(false);
    this.activity.currentTab = position;
    // Rebuilds the options menu so it matches the newly selected page.
    this.activity.supportInvalidateOptionsMenu();
  }
  
  @Override
  public final void onPageScrollStateChanged(int state) {}
  
  @Override
  public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}
}

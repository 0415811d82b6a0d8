/*
 * One-shot global-layout hook that applies the activity's currentTab to the ViewPager and ignores
 * every later layout pass.
 */
package com.belnetix.ui;

import android.support.v4.view.ViewPager;
import android.view.ViewTreeObserver;

/**
 * Moves the pager to activity.currentTab once, after the first layout pass.
 */
final class MaintenanceBookListLayoutListener
  implements ViewTreeObserver.OnGlobalLayoutListener
{
  boolean initialized;
  final MaintenanceBookListActivity activity;
  final ViewPager viewPager;
  
  MaintenanceBookListLayoutListener(MaintenanceBookListActivity activity, ViewPager viewPager)
  {
    this.activity = activity;
    this.viewPager = viewPager;
  }
  
  @Override
  public final void onGlobalLayout()
  {
    // Without this flag, each later layout pass would snap the pager back to currentTab, undoing
    // any page the user has moved to since.
    if (!this.initialized)
    {
      this.initialized = true;
      this.viewPager.setCurrentItem(this.activity.currentTab);
    }
  }
}

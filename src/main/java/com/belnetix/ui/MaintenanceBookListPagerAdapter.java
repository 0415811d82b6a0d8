package com.belnetix.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.belnetix.ui.fragment.MaintenanceBookListFragment;

/**
 * Pager adapter whose pages are cached in activity.fragments, keyed by position, so each page is
 * created at most once.
 */
final class MaintenanceBookListPagerAdapter
  extends FragmentPagerAdapter
{
  final MaintenanceBookListActivity activity;
  
  MaintenanceBookListPagerAdapter(MaintenanceBookListActivity activity, FragmentManager fragmentManager)
  {
    super(fragmentManager);
    this.activity = activity;
  }
  
  @Override
  public final int getCount()
  {
    // Gives one page per entry in tabIndexes, so tabIndexes must be set before the pager is
    // attached.
    return this.activity.tabIndexes.length;
  }
  
  @Override
  public final Fragment getItem(int position)
  {
    MaintenanceBookListFragment fragment = (MaintenanceBookListFragment)this.activity.fragments.get(position);
    // Only a missing entry builds a new fragment; the cached one keeps its reserve status and
    // visibility.
    if (fragment == null)
    {
      fragment = new MaintenanceBookListFragment().setReserveStatus(this.activity.tabIndexes[position]);
      // A new fragment is marked visible only if it sits at the activity's current page.
      fragment.setPagerVisible(this.activity.currentTab == position);
      this.activity.fragments.put(position, fragment);
    }
    return fragment;
  }
  
  /**
   * A page that the fragment manager restores after the activity is recreated comes back without
   * getItem, so every page the pager uses is recorded here.
   */
  @Override
  public final Object instantiateItem(ViewGroup container, int position)
  {
    Object fragment = super.instantiateItem(container, position);
    this.activity.fragments.put(position, fragment);
    return fragment;
  }
}

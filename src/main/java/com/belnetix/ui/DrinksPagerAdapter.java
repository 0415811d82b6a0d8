/*
 * Supplies the three fragments of the drinks pager, creating each on first request and keeping it
 * in the activity's fragmentCache, which DrinksPageChangeListener also reads. fragmentTag and mode
 * reach each fragment in the role its position gives them. The list gets a category id, saved
 * drinks a keyword and page index, and the cart a shop id and table number.
 */
package com.belnetix.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.belnetix.ui.base.BasePagerFragment;
import com.belnetix.ui.fragment.DrinksCartFragment;
import com.belnetix.ui.fragment.DrinksListFragment;
import com.belnetix.ui.fragment.SavedDrinksListFragment;

final class DrinksPagerAdapter extends FragmentPagerAdapter {
    final DrinksActivity activity;
    final int mode;
    final String fragmentTag;

    DrinksPagerAdapter(final DrinksActivity activity,
                       FragmentManager fragmentManager, String fragmentTag,
                       int mode) {
        super(fragmentManager);
        this.activity = activity;
        this.fragmentTag = fragmentTag;
        this.mode = mode;
    }

    @Override
    public final Fragment getItem(int position) {
        // The size check gives null for positions beyond the cache size without reading it, so
        // such positions are built fresh.
        BasePagerFragment fragment = position >= activity.fragmentCache.size() ? null : (BasePagerFragment) activity.fragmentCache.get(position);
        if (fragment == null) {
            if (position == 0)
                fragment = new DrinksListFragment().setCategoryId(fragmentTag);
            else if (position == 1)
                fragment = new SavedDrinksListFragment().setKeyword(fragmentTag).setPageIndex(mode);
            else if (position == 2)
                fragment = new DrinksCartFragment().setShopId(fragmentTag).setTableNumber(mode);
            // Only the fragment at the currently selected page starts as pager-visible; later
            // switches are handled by DrinksPageChangeListener.
            fragment.setPagerVisible(activity.selectedPage == position);
            activity.fragmentCache.put(position, fragment);
        }
        return fragment;
    }

    @Override
    public final int getCount() {
        // Fixed at three, matching positions 0 to 2 built in getItem.
        return 3;
    }
}

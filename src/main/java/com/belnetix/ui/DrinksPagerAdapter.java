package com.belnetix.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.belnetix.ui.base.BasePagerFragment;
import com.belnetix.ui.fragment.DrinksCartFragment;
import com.belnetix.ui.fragment.DrinksListFragment;
import com.belnetix.ui.fragment.SavedDrinksListFragment;

/**
 * Three fixed pages: 0 the list, 1 the saved list, 2 the cart. Fragments are cached in the
 * activity's fragmentCache.
 */
final class DrinksPagerAdapter extends FragmentPagerAdapter {
    final DrinksActivity activity;
    final int mode;
    final String fragmentTag;

    DrinksPagerAdapter(final DrinksActivity paramDrinksActivity,
                       FragmentManager paramFragmentManager, String paramString1,
                       int paramInt) {
        super(paramFragmentManager);
        this.activity = paramDrinksActivity;
        this.fragmentTag = paramString1;
        this.mode = paramInt;
    }

    @Override
    public final Fragment getItem(int paramInt) {
        // A cached fragment is reused, so each page is built only once.
        BasePagerFragment fragment = paramInt >= activity.fragmentCache.size() ? null : (BasePagerFragment) activity.fragmentCache.get(paramInt);
        if (fragment == null) {
            if (paramInt == 0)
                fragment = new DrinksListFragment().setCategoryId(fragmentTag);
            else if (paramInt == 1)
                fragment = new SavedDrinksListFragment().setKeyword(fragmentTag).setPageIndex(mode);
            else if (paramInt == 2)
                fragment = new DrinksCartFragment().setShopId(fragmentTag).setTableNumber(mode);
            // Only the page matching selectedPage starts as visible.
            fragment.setPagerVisible(activity.selectedPage == paramInt);
            activity.fragmentCache.put(paramInt, fragment);
        }
        return fragment;
    }

    @Override
    public final int getCount() {
        // This must match the positions handled in getItem.
        return 3;
    }
}

/*
 * Reacts to the drinks pager changing page. It shows or hides the cart count, tells the previously
 * selected fragment it is hidden and the new one it is shown, and finally records the new page.
 */
package com.belnetix.ui;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.belnetix.ui.base.BasePagerFragment;

final class DrinksPageChangeListener implements ViewPager.OnPageChangeListener {
    final DrinksActivity activity;

    DrinksPageChangeListener(DrinksActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset,
                                     int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int index) {
        // Indexes 0 and 1 both show the count. Any other index hides the view with INVISIBLE,
        // which keeps its space in the layout.
        if (index == 0) {
            this.activity.showCartCount();
        } else if (index == 1) {
            this.activity.showCartCount();
        } else
            this.activity.cartCountView.setVisibility(View.INVISIBLE);
        // Both fragments are read from fragmentCache; one that is not cached is skipped.
        BasePagerFragment hidingFragment = (BasePagerFragment) this.activity.fragmentCache.get(activity.selectedPage);
        if (hidingFragment != null) {
            hidingFragment.onHiddenChanged(true);
        }
        BasePagerFragment selectingFragment = (BasePagerFragment) this.activity.fragmentCache.get(index);
        if (selectingFragment != null) {
            // The new fragment is marked pager-visible and then told it is shown. The old one only
            // gets onHiddenChanged(true); its pager flag is left unchanged.
            selectingFragment.setPagerVisible(true);
            selectingFragment.onHiddenChanged(false);
        }
        this.activity.selectedPage = index;
    }
}

/*
 * Tracks the intro pager's current page and hides the page indicator on the last page. It shows
 * the indicator again only when moving from the last page back to the one before it. The current
 * page's animation is stopped while the pager moves and restarted when it settles.
 */
package com.belnetix.ui;

import android.support.v4.view.ViewPager;

import r.lib.util.Logger;

final class IntroPageChangeListener implements ViewPager.OnPageChangeListener
{
    final IntroActivity activity;

    IntroPageChangeListener(IntroActivity introActivity)
    {
        this.activity = introActivity;
    }

    @Override
    public final void onPageSelected(int position)
    {
        // currentPage still holds the previous page here; it is updated at the end of the method.
        Logger.log("页面切换－" + activity.currentPage);

        final int pageCount = activity.introViews.size();

        // With 3 pages, selecting position 2 hides the indicator, going from 2 back to 1 shows it,
        // and going from 0 to 1 changes nothing.
        if (position == pageCount - 1)
        {
            activity.indicatorView.hideIndicatorLayout();
        }
        else if (position == pageCount - 2 && activity.currentPage == pageCount - 1)
        {
            activity.indicatorView.showIndicatorLayout();
        }

        activity.currentPage = position;
    }

    @Override
    public final void onPageScrolled(int position, float offsetRatio, int offsetPixels)
    {
    }

    @Override
    public final void onPageScrollStateChanged(int state)
    {
        Logger.log("页面切换onPageScrollStateChanged－" + state);

        if (state != ViewPager.SCROLL_STATE_IDLE)
        {
            activity.introViews.get(activity.currentPage).stopAnimation();
        }
        else
        {
            activity.introViews.get(activity.currentPage).startAnimation();
        }
    }
}

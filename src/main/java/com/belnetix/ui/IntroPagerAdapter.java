/*
 * Pager adapter that serves the intro activity's prebuilt page views, adding a page's main view to
 * the container on demand and removing it when the pager drops it. Each page object is the view
 * itself, so isViewFromObject compares by identity.
 */
package com.belnetix.ui;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.belnetix.widget.component.IntroViewHolder;

final class IntroPagerAdapter extends PagerAdapter
{
    final IntroActivity activity;


    IntroPagerAdapter(IntroActivity introActivity)
    {
        this.activity = introActivity;
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position)
    {
        final IntroViewHolder holder = activity.introViews.get(position);
        container.addView(holder.getMainView());

        return holder.getMainView();
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object)
    {
        final View view = activity.introViews.get(position).getMainView();
        container.removeView(view);
    }

    @Override
    public final boolean isViewFromObject(View view, Object object)
    {
        return view == object;
    }

    @Override
    public final int getCount()
    {
        // The count is fixed at 3 and not read from introViews, so introViews must hold at least 3
        // entries.
        return 3;
    }
}

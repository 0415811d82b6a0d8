/*
 * Keeps a row of indicator views in a LinearLayout in step with a ViewPager's pages. setAdapter
 * registers this holder as page listener and a DataSetObserver on the adapter, then builds one
 * indicator per page. Any data change rebuilds the row. onPageSelected selects the new indicator
 * and deselects the previous one, which lastPosition tracks. The layout, pager and indicator class
 * must be set before setAdapter; with no indicator class the row stays empty.
 */
package com.belnetix.widget.component;

import android.content.Context;
import android.database.DataSetObserver;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import java.lang.reflect.InvocationTargetException;

import r.lib.util.DataModel;

public class IndicatorViewPagerHolder implements ViewPager.OnPageChangeListener, DataModel {
    private LinearLayout indicatorLayout;
    private ViewPager viewPager;
    /**
     * Must be an IndicatorView subclass with a public constructor taking only a Context, the one
     * getIndicatorView looks up.
     */
    private Class indicatorViewClz;
    /**
     * A value of -1 means no indicator has been selected yet.
     */
    private int lastPosition = -1;
    /**
     * The adapter pagerObserver is currently registered with, or null.
     */
    private PagerAdapter observedAdapter;
    private DataSetObserver pagerObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            initIndicators();
        }

        @Override
        public void onInvalidated() {
            initIndicators();
        }
    };

    public IndicatorViewPagerHolder() {
    }

    public IndicatorViewPagerHolder(LinearLayout indicatorLayout,
            ViewPager viewPager) {
        this.indicatorLayout = indicatorLayout;
        this.viewPager = viewPager;
    }

    /**
     * Reflection failures are printed and give null.
     */
    private IndicatorView getIndicatorView(Context context) {
        IndicatorView indicatorView = null;
        Class[] paramTypes = new Class[] {
            Context.class
        };
        Object[] initargs = new Object[] {
            context
        };
        try {
            indicatorView = (IndicatorView) this.indicatorViewClz.getConstructor(paramTypes).newInstance(
                    initargs);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return indicatorView;
    }

    final void initIndicators() {
        // Old indicators are cleared first, so rebuilds after data changes do not stack up
        // duplicates.
        indicatorLayout.removeAllViews();
        if (this.indicatorViewClz != null) {
            PagerAdapter adapter = viewPager.getAdapter();
            int len = adapter.getCount();
            IndicatorView indicatorView;
            for (int i = 0; i < len; i++) {
                indicatorView = getIndicatorView(viewPager.getContext());
                indicatorLayout.addView(indicatorView);
            }
            // A rebuild always selects the first indicator, whichever page the pager currently
            // shows.
            if (len > 0) {
                lastPosition = 0;
                ((IndicatorView) indicatorLayout.getChildAt(0)).setSelect(true);
            }
        }
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    public void hideIndicatorLayout() {
        indicatorLayout.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageSelected(int position) {
        IndicatorView childAt = (IndicatorView) indicatorLayout.getChildAt(position);
        // Positions with no matching indicator are ignored and leave lastPosition unchanged.
        // Example with three pages: going from 0 to 2 selects child 2, deselects child 0 and sets
        // lastPosition to 2.
        if (childAt != null) {
            childAt.setSelect(true);
            if (lastPosition >= 0) {
                ((IndicatorView) indicatorLayout.getChildAt(lastPosition)).setSelect(false);
            }
            lastPosition = position;
        }
    }

    public void setAdapter(PagerAdapter adapter) {
        // Removing before adding keeps repeated setAdapter calls from registering this listener
        // twice.
        viewPager.removeOnPageChangeListener(this);
        viewPager.addOnPageChangeListener(this);
        viewPager.setAdapter(adapter);
        // Unregistering from the previous adapter stops its changes from rebuilding this row.
        if (observedAdapter != null) {
            observedAdapter.unregisterDataSetObserver(pagerObserver);
        }
        adapter.registerDataSetObserver(pagerObserver);
        observedAdapter = adapter;
        initIndicators();
    }

    public void setCurrent(int position) {
        viewPager.setCurrentItem(position);
    }

    public void setIndicatorLayout(LinearLayout layout) {
        indicatorLayout = layout;
    }

    public void setIndicatorViewClz(Class clz) {
        indicatorViewClz = clz;
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
    }

    public void showIndicatorLayout() {
        indicatorLayout.setVisibility(View.VISIBLE);
    }
}

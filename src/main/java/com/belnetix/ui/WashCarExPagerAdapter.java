/*
 * Creates one fragment per page title for the extended wash-car pager. Each fragment gets its
 * page's goods id, the car number passed in as title, and a callback that rewrites the matching
 * tab button. The page count follows the activity's pageTitles.
 */
package com.belnetix.ui;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.widget.RadioButton;

import com.belnetix.ui.fragment.WashCarExFragment;

final class WashCarExPagerAdapter extends FragmentPagerAdapter {

    final WashCarExActivity activity;
    final String title;
    final RadioButton[] buttons;
    final int[] titleIds;

    WashCarExPagerAdapter(WashCarExActivity activity, FragmentManager fm, String title, RadioButton[] buttons, int[] titleIds) {
        super(fm);
        this.activity = activity;
        this.title = title;
        this.buttons = buttons;
        this.titleIds = titleIds;
    }

    /**
     * FragmentPagerAdapter calls getItem only when a page has no existing fragment, so the
     * callback and fields are set on each newly made one.
     */
    @Override
    public android.support.v4.app.Fragment getItem(final int i) {
        WashCarExFragment fragment = new WashCarExFragment();
        fragment.setGoodsId(activity.pageTitles[i]);
        fragment.setCarNumber(title);
        fragment.setCallback(new WashCarExFragmentCallback(this, i));
        return fragment;
    }

    @Override
    public int getCount() {
        return activity.pageTitles.length;
    }
}

/*
 * Hosts a ViewPager of booking lists, with a radio-group tab bar kept in step by PagerRadioHelper.
 * The fragments map, keyed by tab index, and currentTab are shared with the pager adapter and the
 * page-change listener. The two menu actions switch the current tab's fragment into or out of
 * selection mode, and the menu is rebuilt whenever setSelectionMode reports a change.
 */
package com.belnetix.ui;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RadioGroup;

import belnetix.base.ui.CLBBaseActivity;

import com.belnetix.R;
import com.belnetix.ui.fragment.MaintenanceBookListFragment;

import r.lib.ui.widget.pager.PagerRadioHelper;

public class MaintenanceBookListActivity extends CLBBaseActivity {

    /**
     * Three tabs, numbered 0 to 2; the array is set to null in onDestroy.
     */
    int[] tabIndexes = {0, 1, 2};
    private PagerRadioHelper tabSwitcher;
    /**
     * Keyed by tab index; onOptionsItemSelected casts the entry for currentTab to
     * MaintenanceBookListFragment, so that fragment must be present when a menu action fires.
     */
    SparseArray fragments = new SparseArray();
    int currentTab = 0;

    @Override
    protected final View createContentView() {
        return getLayoutInflater().inflate(R.layout.activity_maintenance_book_list, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitle(true, getResources().getString(R.string.clb_maintenance_book_list_title));
        getTitleBar().showBackView(new MaintenanceBookListCloseListener(this));
        ViewPager viewPager = (ViewPager) findViewById(R.id.m_viewpager);
        viewPager.setAdapter(new MaintenanceBookListPagerAdapter(this, getSupportFragmentManager()));
        viewPager.addOnPageChangeListener(new MaintenanceBookListPageChangeListener(this));
        tabSwitcher = new PagerRadioHelper(viewPager, (RadioGroup) findViewById(R.id.m_tab));
        viewPager.getViewTreeObserver().addOnGlobalLayoutListener(new MaintenanceBookListLayoutListener(this, viewPager));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // the two actions onOptionsItemSelected handles: pick bookings, and stop picking
        menu.add(0, R.id.m_maintenance_book_selection, 0, R.string.home_menu_edit).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        menu.add(0, R.id.m_maintenance_book_selection_cancel, 0, R.string.common_confirm).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.m_maintenance_book_selection_cancel: {
                MaintenanceBookListFragment fragment = (MaintenanceBookListFragment) fragments.get(currentTab);
                // The menu is invalidated only when the fragment reports a change; invalidating
                // makes onCreateOptionsMenu run again.
                if (fragment.setSelectionMode(false)) {
                    supportInvalidateOptionsMenu();
                }
            }
            break;
            case R.id.m_maintenance_book_selection: {
                MaintenanceBookListFragment fragment = (MaintenanceBookListFragment) fragments.get(currentTab);
                if (fragment.setSelectionMode(true)) {
                    supportInvalidateOptionsMenu();
                }
            }
            break;
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After super.onDestroy, the pager-radio binding is released and the fragment references
        // held for the tabs are dropped.
        tabSwitcher.release();
        tabIndexes = null;
        fragments.clear();
    }
}

/*
 * Shows order lists as pages of a ViewPager tied to a RadioGroup through TabPagerBinder; the pager
 * adapter, page change listener and layout listener are all built with this activity. The options
 * menu follows the fragment stored in fragments for currentTab: in edit mode it offers the
 * complete menu, otherwise the edit menu. Selecting either one changes the mode and invalidates
 * the menu, so onCreateOptionsMenu rebuilds it.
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
import com.belnetix.ui.fragment.OrderListFragment;

import r.lib.ui.widget.tab.TabPagerBinder;

/**
 * name MyOrderListActivity
 * description 订单列表界面
 */
public class MyOrderListActivity extends CLBBaseActivity {
    @Override
    protected final View createContentView() {
        return getLayoutInflater().inflate(R.layout.activity_order_list, null);
    }

    /**
     * onCreate
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initTitleBar(true, getResources().getString(R.string.order_list));
        getTitleBar().showBackView(new OrderListFinishClickListener(this));

        final ViewPager pager = (ViewPager) findViewById(R.id.vp);
        pager.setAdapter(new OrderPagerAdapter(this, getSupportFragmentManager()));
        pager.addOnPageChangeListener(new OrderPageChangeListener(this));

        tabController = new TabPagerBinder(pager, (RadioGroup) findViewById(R.id.rdg_tab));

        pager.getViewTreeObserver().addOnGlobalLayoutListener(new OrderListLayoutListener(this, pager));
    }

    /**
     * 选项序列
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Only tabs 0 and 1 get menu items; any other value leaves the menu empty, though it still
        // returns true.
        switch (currentTab) {
            case 0:
                updateMenu(0, menu);
                break;
            case 1:
                updateMenu(1, menu);
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        tabController.unbind();
        tabTypes = null;
        fragments.clear();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_complete: { // close edit-mode
                OrderListFragment fragment = (OrderListFragment) fragments.get(currentTab);
                // The menu is rebuilt only when setEditMode returns true.
                if (fragment.setEditMode(false)) {
                    supportInvalidateOptionsMenu();
                }
            }
            break;
            case R.id.menu_edit: {
                OrderListFragment fragment = (OrderListFragment) fragments.get(currentTab);
                if (fragment.setEditMode(true)) {
                    supportInvalidateOptionsMenu();
                }
            }
            break;
            default:
                break;
        }
        return true;
    }

    /**
     * 菜单更新
     */
    private void updateMenu(int position, Menu menu) {
        OrderListFragment fragment = (OrderListFragment) fragments.get(position);
        // A tab with no stored fragment counts as not editing and gets the normal menu.
        boolean editMode = fragment != null && fragment.isEditMode();
        if (editMode) {
            getMenuInflater().inflate(R.menu.menu_order_list_complete, menu);
        } else {
            getMenuInflater().inflate(R.menu.menu_order_list, menu);
        }
    }

    /**
     * 成员变量
     */
    int[] tabTypes = new int[]{1, 0};
    /**
     * Index of the selected page, starting at the first tab.
     */
    int currentTab = 0;
    /**
     * Fragments keyed by tab position, as updateMenu looks them up.
     */
    SparseArray<OrderListFragment> fragments = new SparseArray<>();
    // group-bind
    private TabPagerBinder tabController;
}

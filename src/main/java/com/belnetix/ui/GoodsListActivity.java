/*
 * Product list screen that picks its list fragment from the "ad.type" extra: 22 shows
 * GoodsListFragment, 24 shows GoodsPackageDealListFragment and 31 shows
 * MaintenanceGoodsListFragment. Types 22 and 24 also add a shopping-cart menu to the toolbar, and
 * onResume refreshes its badge from ShoppingCarHandler. The title comes from the "title" extra or
 * falls back to a string resource. All fragments are removed through FragmentSwitcher in
 * onDestroy.
 */
package com.belnetix.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import belnetix.base.ui.CLBBaseActivity;

import com.belnetix.R;
import com.belnetix.handler.ShoppingCarHandler;
import com.belnetix.ui.fragment.GoodsListFragment;
import com.belnetix.ui.fragment.GoodsPackageDealListFragment;
import com.belnetix.ui.fragment.MaintenanceGoodsListFragment;
import com.belnetix.widget.component.MenuShoppingCartHolder;

import app.lib.FragmentSwitcher;

/**
 * 商品列表，按 ad.type 显示不同的列表 Fragment
 */
public class GoodsListActivity extends CLBBaseActivity {
    private FragmentSwitcher fragmentSwitcher;
    private MenuShoppingCartHolder shoppingCartHolder;

    /**
     * Inflating with the toolbar as parent but not attached makes the view carry
     * Toolbar.LayoutParams, which makes the cast below valid; RIGHT gravity puts the cart at the
     * toolbar's end.
     */
    private void addCartMenu() {

        shoppingCartHolder = new MenuShoppingCartHolder(this, getLayoutInflater().inflate(
                R.layout.scan_goods_shoppingcart_menu_layout, getTitleBar().getToolbar(), false));
        Toolbar.LayoutParams params = (Toolbar.LayoutParams) shoppingCartHolder.menuView
                .getLayoutParams();
        params.gravity = Gravity.RIGHT;
        getTitleBar().addView(shoppingCartHolder.menuView, params);
    }

    @Override
    protected final View createContentView() {
        return getLayoutInflater().inflate(R.layout.activity_goods_list, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        boolean hasTitle = !TextUtils.isEmpty(title);
        // An empty or missing title falls back to the title_goodslist string.
        initTitleBar(true, hasTitle ? title : getResources().getString
                (R.string.title_goodslist));

        getTitleBar().showBackView(new GoodsListBackClickListener(this));


        ViewGroup layContainer = (ViewGroup) findViewById(R.id.lay_content);

        fragmentSwitcher = new FragmentSwitcher(this, getSupportFragmentManager());
        // Missing extra gives 21, which matches no branch, so no fragment and no cart menu are
        // shown.
        int adSize = intent.getIntExtra("ad.type", 21);

        if (adSize == 22) {
            addCartMenu();
            GoodsListFragment fg = new GoodsListFragment();
            fg.setCategoryId(intent.getStringExtra("category_id"));
            // The same type value is passed as the fragment's page size, e.g. 22 for the plain
            // goods list.
            fg.setPageSize(adSize);
            // Every branch uses the tag "goodsList", so one list fragment is shown in the
            // container.
            fragmentSwitcher.showFragment(layContainer, "goodsList", fg);
        } else if (adSize == 24) {
            addCartMenu();
            GoodsPackageDealListFragment fg = new GoodsPackageDealListFragment();
            fg.setCategoryId(intent.getStringExtra("category_id"));
            fg.setPageSize(adSize);
            fragmentSwitcher.showFragment(layContainer, "goodsList", fg);
        } else if (adSize == 31) {
            MaintenanceGoodsListFragment fg = new MaintenanceGoodsListFragment();
            fg.setCategoryId4(intent.getStringExtra("category_id"));
            fg.setPageSize(adSize);
            fragmentSwitcher.showFragment(layContainer, "goodsList", fg);
        }
    }

    @Override
    protected void onDestroy() {
        // fragmentSwitcher is always set in onCreate, so it is non-null here.
        fragmentSwitcher.removeAll();
        super.onDestroy();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The holder exists only for types 22 and 24; the badge is cleared before the current cart
        // count is added, so it reflects the count at each resume.
        if (shoppingCartHolder != null) {
            shoppingCartHolder.clearNotify();
            shoppingCartHolder.addNotifyNum(ShoppingCarHandler.getInstance().getCartItemCount());
        }
    }
}

/*
 * Hosts a paged drinks menu with a cart counter. onCreate passes the shopId and tableNumber extras
 * to DrinksPagerAdapter, ties the ViewPager to the radio-group indicator, and attaches page-change
 * and layout listeners. The cart lives in the DrinksManager singleton, and updateCartCount sums
 * the item numbers into the badge text. onDestroy unbinds the indicator, empties fragmentCache and
 * calls clear on DrinksManager.
 */
package com.belnetix.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import belnetix.base.ui.CLBBaseActivity;

import com.belnetix.R;
import com.belnetix.handler.DrinksManager;
import com.belnetix.model.Goods;

import app.lib.ui.widget.helper.IndicatorHelper;

public class DrinksActivity extends CLBBaseActivity {
    TextView cartCountView;
    SparseArray fragmentCache = new SparseArray();
    private IndicatorHelper indicatorHelper;
    int selectedPage = 0;

    @Override
    protected final View createContentView() {
        return getLayoutInflater().inflate(R.layout.activity_drinks, null);
    }

    // Shows the total number of items in the cart.
    public final void updateCartCount() {
        int i = 0;
        TextView textView = this.cartCountView;
        DrinksManager instance = DrinksManager.getInstance();
        // The badge counts quantities, not lines: two goods with numbers 2 and 3 show 5, and an
        // empty cart shows 0.
        int size = instance.cart.size();
        if (size > 0) {
            int count = 0;
            for (int index = 0; index < size; index++) {
                count += ((Goods) instance.cart.get(index)).number;
            }
            i = count;
        }
        textView.setText(Integer.toString(i));
    }

    public final void showCartCount() {
        updateCartCount();
        this.cartCountView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Nothing is attached to dismissing the loading indicator on this screen.
        setLoadingDismissListener(null);
        initTitle(true, getResources().getString(R.string.title_drinks));
        getNavigationBar().showBackView(new DrinksBackClickListener(this));
        this.cartCountView = (TextView) findViewById(R.id.notifyNumTV);
        this.cartCountView.setVisibility(View.VISIBLE);
        updateCartCount();
        Intent intent = getIntent();
        String stringExtra = intent.getStringExtra("shopId");
        // tableNumber defaults to 0 when the extra is absent.
        int intExtra = intent.getIntExtra("tableNumber", 0);
        ViewPager viewPager = (ViewPager) findViewById(R.id.pager);
        viewPager.setAdapter(new DrinksPagerAdapter(this, getSupportFragmentManager(), stringExtra, intExtra));
        viewPager.addOnPageChangeListener(new DrinksPageChangeListener(this));
        this.indicatorHelper = new IndicatorHelper(viewPager, (RadioGroup) findViewById(R.id.radioGroup));
        viewPager.getViewTreeObserver().addOnGlobalLayoutListener(new DrinksLayoutListener(this, viewPager));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.indicatorHelper.unbind();
        this.fragmentCache.clear();
        DrinksManager.getInstance().clear();
    }
}

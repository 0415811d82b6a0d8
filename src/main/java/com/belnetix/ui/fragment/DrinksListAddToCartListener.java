/*
 * Adds the drink at the clicked button's tagged position to the cart. It then shows a success
 * message and refreshes the cart count. The fragment must be attached to a DrinksActivity for the
 * cast to succeed.
 */
package com.belnetix.ui.fragment;

import android.view.View;

import com.belnetix.R;
import com.belnetix.handler.DrinksManager;
import com.belnetix.model.Goods;
import com.belnetix.ui.DrinksActivity;

/**
 * 点击添加到购物车按钮
 * 
 */
final class DrinksListAddToCartListener implements View.OnClickListener {

	final DrinksListAdapter adapter;

	DrinksListAddToCartListener(final DrinksListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(final View v) {
		DrinksManager.getInstance().addToCart(
				(Goods) DrinksManager.getInstance().drinks.get((Integer) v.getTag()));
		final DrinksActivity activity = (DrinksActivity) adapter.fragment.getActivity();
		activity.showMessage(R.string.tips_drinkaddsuccess);
		activity.updateCartCount();
	}
}

/*
 * Keeps the fragment's total price and total count in step with row quantities. It adds only the
 * change in quantity, then rebinds the row.
 */
package com.belnetix.ui.fragment;

import android.view.View;

import com.belnetix.handler.DrinksManager;
import com.belnetix.model.Goods;
import com.belnetix.widget.component.NumberController;

/**
 * 加减按钮后，重新计算总价和总数量
 * 
 */
final class DrinksCartNumberListener implements NumberController.OnNumberChangedListener {

	final DrinksCartAdapter adapter;

	DrinksCartNumberListener(final DrinksCartAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void inEditing(final NumberController controller) {
		adapter.focusedController = controller;
	}

	@Override
	public final void onChange(final View v, final int number, final int pos) {
		final Goods goodsItem = (Goods) DrinksManager.getInstance().cart.get(pos);

		// The total text must parse as a number. For example, total 10.0 with price 2.5, changed
		// from quantity 1 to 3, gives 10.0 + 2 * 2.5 = 15.0.
		final double currentTotalPrice = Double.valueOf(adapter.fragment.totalPriceText.getText()
				.toString());

		adapter.fragment.totalPriceText.setText(Double
				.toString(currentTotalPrice + (number - goodsItem.number) * goodsItem.price));

		final int currentTotalNumber = Integer.valueOf(adapter.fragment.totalNumberText.getText()
				.toString());

		adapter.fragment.totalNumberText
				.setText(Integer.toString(currentTotalNumber + (number - goodsItem.number)));

		// The quantity is stored only after both totals change, because both deltas use the old
		// quantity.
		goodsItem.number = number;

		adapter.getView(pos, adapter.fragment.cartList.getChildAt(pos
				- adapter.fragment.cartList.getFirstVisiblePosition()), adapter.fragment.cartList);
	}
}

/*
 * Removes the cart entry at the position stored in the clicked button's tag, then has the fragment
 * recompute its totals.
 */
package com.belnetix.ui.fragment;

import android.view.View;

import com.belnetix.handler.DrinksManager;

/**
 * 点击删除按钮
 * 
 */
final class DrinksCartDeleteListener implements View.OnClickListener {

	final DrinksCartAdapter adapter;

	DrinksCartDeleteListener(final DrinksCartAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(final View v) {
		DrinksManager.getInstance().removeFromCart((Integer) v.getTag());
		adapter.fragment.refreshTotals();
	}
}

/*
 * Records which row controller is editing. On a quantity change, it writes the new number into the
 * drinks entry and rebinds that row. No totals are kept here.
 */
package com.belnetix.ui.fragment;

import android.view.View;

import com.belnetix.handler.DrinksManager;
import com.belnetix.model.Goods;
import com.belnetix.widget.component.NumberController;

/**
 * 点击加减按钮后，更新数据
 * 
 */
final class DrinksListNumberListener implements NumberController.OnNumberChangedListener {

	final DrinksListAdapter adapter;

	DrinksListNumberListener(final DrinksListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void inEditing(final NumberController controller) {
		adapter.focusedController = controller;
	}

	@Override
	public final void onChange(final View v, final int number, final int pos) {
		((Goods) DrinksManager.getInstance().drinks.get(pos)).number = number;
		// The visible child is found by subtracting the first visible position from pos.
		adapter.getView(pos, adapter.fragment.listView.getChildAt(pos
				- adapter.fragment.listView.getFirstVisiblePosition()), adapter.fragment.listView);
	}

}

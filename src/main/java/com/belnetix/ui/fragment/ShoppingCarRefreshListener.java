/*
 * Disables the shopping cart fragment's buttons when the list is pulled down; pulling up does
 * nothing.
 */
package com.belnetix.ui.fragment;

import com.belnetix.widget.component.RRefreshableAdapterView;

final class ShoppingCarRefreshListener implements RRefreshableAdapterView.OnPullToRefreshListener {
	final ShoppingCarFragment fragment;
	ShoppingCarRefreshListener(ShoppingCarFragment f) {
		fragment = f;
	}
	
	@Override
	public void onPullDown() {
		fragment.disableButtons();
	}

	@Override
	public void onPullUp() {
	}
}

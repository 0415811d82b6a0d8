/*
 * Runnable that opens MyOrderListActivity from the ShoppingCarFragment; the fragment must still be
 * attached when run() executes, since getActivity() supplies the Intent's context.
 */
package com.belnetix.ui.fragment;

import android.content.Intent;

import com.belnetix.ui.MyOrderListActivity;

final class GoToOrderListRunnable implements Runnable {
	final ShoppingCarFragment shoppingCarFragment;
	GoToOrderListRunnable(ShoppingCarFragment fragment) {
		this.shoppingCarFragment = fragment;
	}
	@Override
	public final void run() {
		shoppingCarFragment.startActivity(new Intent(shoppingCarFragment.getActivity(), MyOrderListActivity.class));
	}
}

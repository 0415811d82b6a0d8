/*
 * Submits the drinks-cart order with the flag set to true when the password popup's OK button is
 * pressed.
 */
package com.belnetix.ui.fragment;

import android.view.View;

final class ConfirmPwdClickListener implements View.OnClickListener {
	final DrinksCartPayClickListener parentListener;
	ConfirmPwdClickListener(DrinksCartPayClickListener lis) {
		parentListener = lis;
	}
	
	@Override
	public void onClick(View v) {
		DrinksCartFragment.submitOrder(parentListener.fragment, true);
	}
}

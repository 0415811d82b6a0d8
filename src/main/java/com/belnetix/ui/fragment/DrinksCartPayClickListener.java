/*
 * Handles the drinks cart pay button. An empty cart only shows a message. A cart with a positive
 * total asks for a password through a popup before submitting, and a zero or negative total
 * submits at once with the flag false.
 */
package com.belnetix.ui.fragment;

import android.view.Gravity;
import android.view.View;

import com.belnetix.R;
import com.belnetix.handler.DrinksManager;
import com.belnetix.ui.DrinksActivity;
import com.belnetix.ui.popupwindow.ConfirmPwdPopupWindow;

final class DrinksCartPayClickListener implements View.OnClickListener {
	final DrinksCartFragment fragment;
	DrinksCartPayClickListener(DrinksCartFragment f) {
		fragment = f;
	}
	
	@Override
	public void onClick(View v) {
		if (DrinksManager.getInstance().cart.size() == 0) {
			((DrinksActivity)fragment.getActivity()).showMessageRes(R.string.no_drinks);
			return;
		}
		
		// The total is stored on the fragment, so the popup and later steps read the same value.
		fragment.cartTotal = DrinksManager.getInstance().getCartTotal();
		if (fragment.cartTotal.totalPrice > 0) {
			// The popup is created once per fragment and then reused; its OK listener is set only
			// when it is created.
			if (fragment.pwdPopup == null) {
				fragment.pwdPopup = new ConfirmPwdPopupWindow(fragment.getActivity());
				fragment.pwdPopup.setOkListener(new ConfirmPwdClickListener(this));
			}
			
			fragment.pwdPopup.setMoney(Double.toString(fragment.cartTotal.totalPrice));
			fragment.pwdPopup.showAtLocation(fragment.getView(), Gravity.TOP, 0, 0);
		} else {
			DrinksCartFragment.submitOrder(fragment, false);
		}
	}
}

/*
 * Focus listener shared by the shopping cart quantity fields; it reads the row position stored in
 * the field's tag.
 */
package com.belnetix.ui.fragment;

import android.view.View;

final class QuantityFocusListener implements View.OnFocusChangeListener {

	final ShoppingCarListType owner;
	
	QuantityFocusListener(ShoppingCarListType l) {
		owner = l;
	}
	
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		@SuppressWarnings("unused")
		int position = (Integer)v.getTag();
	}

}

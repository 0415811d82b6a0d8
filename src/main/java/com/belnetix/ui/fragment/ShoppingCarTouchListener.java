/*
 * On any touch on the shopping car list, resets the fragment's swiped position to -1 and hides the
 * soft keyboard. It returns false so the list still handles the touch.
 */
package com.belnetix.ui.fragment;

import android.view.MotionEvent;
import android.view.View;

import belnetix.base.ui.ViewUtils;

final class ShoppingCarTouchListener implements View.OnTouchListener {
	final ShoppingCarFragment shoppingCarFragment;
	ShoppingCarTouchListener(ShoppingCarFragment fragment) {
		this.shoppingCarFragment = fragment;
	}
	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		// -1 means no row is swiped.
		shoppingCarFragment.swipedPosition = -1;
		ViewUtils.hideSoftInput(v.getContext(), v);
		return false;
	}
}

/*
 * Records which shopping cart row's quantity field was touched, storing the row position from the
 * view's tag when the finger lifts.
 */
package com.belnetix.ui.fragment;

import android.view.MotionEvent;
import android.view.View;

final class QuantityTouchListener implements View.OnTouchListener {
	final ShoppingCarListType owner;
	QuantityTouchListener(ShoppingCarListType listType) {
		owner = listType;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			owner.fragment.swipedPosition = (Integer)v.getTag();
		}
		// Returning false lets the field still handle the touch normally.
		return false;
	}
}

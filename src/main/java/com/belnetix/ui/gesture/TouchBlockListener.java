package com.belnetix.ui.gesture;

import android.view.MotionEvent;
import android.view.View;

/**
 * Blocks touches on the list while a swipe is in progress.
 */
final class TouchBlockListener implements View.OnTouchListener {
	final CartLayoutTouchListener listener;

	TouchBlockListener(CartLayoutTouchListener cartListener) {
    	this.listener = cartListener;
    }
	
	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		// Returning true consumes the list's touches, so scrolling stops while a swipe is in
		// progress.
		return listener.blockTouch;
	}
	
}

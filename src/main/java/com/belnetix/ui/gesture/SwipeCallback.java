/*
 * Receives a row's swipe progress, with leftOffset as the horizontal distance from touch-down,
 * plus end and reset notices.
 */
package com.belnetix.ui.gesture;

import android.view.View;

public interface SwipeCallback {
	void onSwiping(View view, int leftOffset, boolean swipedLeft);
	void onSwipeEnd(View view);
	void onSwipeReset(View view);
}

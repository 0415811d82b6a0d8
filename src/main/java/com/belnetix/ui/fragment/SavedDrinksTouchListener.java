/*
 * On any touch on the saved drinks list, hides the soft keyboard and clears focus from the number
 * field being edited, if any.
 */
package com.belnetix.ui.fragment;

import android.view.MotionEvent;
import android.view.View;

import belnetix.base.ui.ViewUtils;

import r.lib.util.AppContext;

final class SavedDrinksTouchListener implements View.OnTouchListener {
	final SavedDrinksAdapter adapter;
	final SavedDrinksListFragment savedDrinksFragment;
	SavedDrinksTouchListener(SavedDrinksAdapter adapter, SavedDrinksListFragment fragment) {
		this.adapter = adapter;
		this.savedDrinksFragment = fragment;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		ViewUtils.hideSoftInput(AppContext.getContext(), v);
		if (adapter.activeNumberController != null) {
			adapter.activeNumberController.clearFocus();
		}
		// Returning false lets the list still handle the touch, for scrolling and item clicks.
		return false;
	}
}

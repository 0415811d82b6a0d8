/*
 * Touching the drinks list hides the soft keyboard and clears focus from the controller that last
 * reported editing. Returning false lets the list keep handling scrolls and clicks.
 */
package com.belnetix.ui.fragment;

import android.view.MotionEvent;
import android.view.View;

import belnetix.base.ui.ViewUtils;

import r.lib.util.AppContext;

/**
 * 点击空白区域后，若编辑框有焦点，则清除焦点
 * 
 */
final class DrinksListTouchListener implements View.OnTouchListener {

	final DrinksListAdapter adapter;
	final DrinksListFragment fragment;

	DrinksListTouchListener(final DrinksListAdapter adapter, final DrinksListFragment fragment) {
		this.adapter = adapter;
		this.fragment = fragment;
	}

	@Override
	public final boolean onTouch(final View v, final MotionEvent event) {
		ViewUtils.hideSoftInput(AppContext.getContext(), v);

		if (adapter.focusedController != null) {
			adapter.focusedController.clearFocus();
		}

		return false;
	}

}

/*
 * Keeps the saved drinks list in step with its number controllers. When a field starts editing,
 * that controller is recorded as the adapter's active one; when a value changes, it is stored as
 * the drink's tempNumber and that row is rebound in place.
 */
package com.belnetix.ui.fragment;

import android.view.View;

import com.belnetix.handler.DrinksManager;
import com.belnetix.model.SavedDrinks;
import com.belnetix.widget.component.NumberController;

final class SavedDrinksNumberListener implements NumberController.OnNumberChangedListener {
	final SavedDrinksAdapter adapter;
	SavedDrinksNumberListener(SavedDrinksAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void inEditing(NumberController controller) {
		this.adapter.activeNumberController = controller;
	}

	@Override
	public final void onChange(View v, int number, int mc_position) {
		SavedDrinks selectedDrinks = (SavedDrinks) DrinksManager.getInstance().savedDrinks.get(mc_position);
		selectedDrinks.setTempNumber(number);
		// The child index is the position minus the first visible position; for example, position
		// 7 with first visible 5 rebinds child 2.
		this.adapter.getView(mc_position, adapter.savedDrinksFragment.listView.getChildAt(mc_position - adapter.savedDrinksFragment.listView.getFirstVisiblePosition()), this.adapter.savedDrinksFragment.listView);
	}
}

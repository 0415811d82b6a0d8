/*
 * Takes the loaded car list and appends it to the activity's carItems. It sets selectedIndex to
 * the new total so the adapter counts every car, empties the received list, and refreshes the
 * adapter. The message, success and failure calls do nothing.
 */
package com.belnetix.ui;

import java.util.List;

import belnetix.base.model.Car;

import app.lib.callback.ValueCallback;
import app.lib.message.ResponseMessage;

final class CarSelectLoadCallback implements ValueCallback {
	final CarSelectListActivity activity;
	
	CarSelectLoadCallback(CarSelectListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onMessage(ResponseMessage responseMessage) {
	}

	@Override
	public final void onValue(Object value) {
		@SuppressWarnings("unchecked")
		List<Car> lists = (List<Car>)value;
		activity.carItems.addAll(lists);
		activity.selectedIndex = activity.carItems.size();
		// The cars are already in carItems at this point, so emptying the received list does not
		// remove them from the adapter.
		lists.clear();
		activity.adapter.notifyDataSetChanged();
	}

	@Override
	public final void success() {
	}

	@Override
	public final void failed() {
	}
}

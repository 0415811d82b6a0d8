package com.belnetix.ui.fragment;

import android.widget.CompoundButton;

import com.belnetix.model.Order;

/**
 * Writes an order row's checkbox state to Order.selected, using the position the adapter put in
 * the checkbox tag to find the order.
 */
final class OrderCheckedListener implements CompoundButton.OnCheckedChangeListener {
	final OrderListAdapter adapter;

	OrderCheckedListener(OrderListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Skips the event the adapter triggers while binding a row from the model, and clears the
		// flag so the next real tap is kept.
		if (adapter.suppressCheckEvents) {
			adapter.suppressCheckEvents = false;
			return;
		}
		
		Integer tag = (Integer) buttonView.getTag();
		Order order = (Order) adapter.orderListFragment.adapter.getItemAt(tag);
		order.selected = isChecked;
		
	}
}

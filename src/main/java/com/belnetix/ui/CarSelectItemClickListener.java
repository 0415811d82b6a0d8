/*
 * Handles a tap on a car row by reading the row's position from its tag. A repeat tap on the row
 * already pending is ignored. Otherwise any earlier selection is cleared, the car is marked
 * selected, the row is rebound so its background turns white, and the new pending selection is
 * recorded.
 */
package com.belnetix.ui;

import android.view.View;
import android.view.ViewGroup;

import com.belnetix.R;

import r.lib.ui.widget.list.SelectedItem;

final class CarSelectItemClickListener implements View.OnClickListener {
	final CarSelectAdapter adapter;
	final ViewGroup parent;
	
	CarSelectItemClickListener(CarSelectAdapter adapter, ViewGroup parent) {
		this.adapter = adapter;
		this.parent = parent;
	}
	
	@Override
	public final void onClick(View v) {
		int position = (Integer)v.getTag(R.id.car_select_viewholder_position);
		if (adapter.activity.pendingSelection != null) {
			if (position == adapter.activity.pendingSelection.position)
				return; // click again
			else
				adapter.activity.clearSelection();
		}
		// set car selected, press color
		adapter.activity.adapter.getCar(position).selected = true;
		// Passing the tapped row as convertView rebinds that same view, because it already carries
		// its holder tag.
		adapter.activity.adapter.getView(position, v, parent);
		
		adapter.activity.pendingSelection = new SelectedItem(position, v, parent);
		// set car selected, press color, cancel it later
		adapter.activity.adapter.getView(position, v, parent); 
	}
}

/*
 * Backs the car selection list from the activity's carItems. Its count is the activity's
 * selectedIndex, which the load callback sets to the number of loaded cars. Each row shows the car
 * number and a 1-based row number, with a white background when the car is selected and
 * transparent otherwise. Rows keep their holder and their current position under separate tag
 * keys. Every newly inflated row gets its own click listener.
 */
package com.belnetix.ui;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.belnetix.R;

import belnetix.base.model.Car;
import belnetix.base.ui.ViewUtils;

final class CarSelectAdapter extends BaseAdapter {
	final CarSelectListActivity activity;

	CarSelectAdapter(CarSelectListActivity activity) {
		this.activity = activity;
	}

	public final Car getCar(int position) {
		return activity.carItems.get(position);
	}

	@Override
	public final int getCount() {
		return activity.selectedIndex;
	}

	@Override
	public final Object getItem(int position) {
		return getCar(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		CarSelectListActivity.ListViewHolder holder = null;
		// A convertView without the holder tag is not reused, and a fresh row is inflated instead.
		if (convertView == null || convertView.getTag(R.id.car_select_viewholder) == null) {
			convertView = activity.getLayoutInflater().inflate(R.layout.list_item_car_select, parent, false);
			holder = new CarSelectListActivity.ListViewHolder();
			ViewUtils.injectViews(holder, convertView);
			convertView.setOnClickListener(new CarSelectItemClickListener(this, parent));
			convertView.setTag(R.id.car_select_viewholder, holder);
		} else {
			holder = (CarSelectListActivity.ListViewHolder)convertView.getTag(R.id.car_select_viewholder);
		}
		// The position tag is written on every bind because recycled rows move between positions.
		// The click listener reads it to find the tapped car.
		convertView.setTag(R.id.car_select_viewholder_position, position);
		Car car = getCar(position);
		holder.carNumberTV.setText(car.carNumber);
		// Shows a 1-based number, so position 0 is displayed as "1".
		holder.numberTV.setText(Integer.toString(position + 1));
		if (car.selected)
			holder.layout.setBackgroundColor(Color.WHITE);
		else
			holder.layout.setBackgroundColor(Color.TRANSPARENT);
		return convertView;
	}
}

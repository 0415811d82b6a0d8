/*
 * Builds each row of the car-history list from an Order, showing its content and order date.
 */
package com.belnetix.ui.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import belnetix.base.ui.ViewUtils;
import belnetix.base.model.ListItem;

import com.belnetix.R;
import com.belnetix.model.Order;
import com.belnetix.widget.component.RRefreshableAdapterView;

final class CarHistoryListType extends RRefreshableAdapterView.ListType {
	final CarHistoryListFragment fragment;
	
	CarHistoryListType(CarHistoryListFragment f) {
		fragment = f;
	}
	
	@Override
	public View getListItemView(int position, View view, ViewGroup parent, ListItem item) {
		CarHistoryListViewHolder holder;
		
		// A fresh view is inflated and bound to a new holder only when no recycled view is given;
		// a recycled view carries its holder in its tag.
		if (view == null) {
			view = LayoutInflater.from(fragment.getContext()).inflate(R.layout.fragment_car_history_item, parent, false);
			holder = new CarHistoryListViewHolder();
			ViewUtils.injectViews(holder, view);
			view.setTag(holder);
		} else {
			holder = (CarHistoryListViewHolder)view.getTag();
		}
		
		// Items are cast to Order, so this type works only on lists that hold Order objects.
		Order i = (Order)item;
		
		holder.contentTV.setText(i.getContent());
		holder.dateTV.setText(i.getOrderDate());
		return view;
	}
}

/*
 * Opens the order detail screen for a tapped car-history row, passing the order number and asking
 * that goods details be hidden.
 */
package com.belnetix.ui.fragment;

import android.content.Intent;
import android.view.View;

import belnetix.base.model.ListItem;

import com.belnetix.model.Order;
import com.belnetix.ui.MyOrderDetailActivity;
import com.belnetix.widget.component.RRefreshableAdapterView;

final class CarHistoryItemClickListener implements
		RRefreshableAdapterView.OnListItemClickListener {
	final CarHistoryListFragment fragment;
	CarHistoryItemClickListener(CarHistoryListFragment f) {
		fragment = f;
	}
	
	@Override
	public void onItemClick(View view, ListItem item, int position, long id) {
		Order order = (Order) item;
		
		// The remark is cleared on the in-memory order before the list is notified, so the row
		// redraws with that change; request code 500 identifies the detail screen's result.
		order.setRemark("");
		
		fragment.startActivityForResult(new Intent(fragment.getActivity(), MyOrderDetailActivity.class)
			.putExtra("extraData", order.getOrderNumber())
			.putExtra("showGoodsDetail", false),
			500);
		
		fragment.refreshView.notifyDataSetChanged();
	}

}

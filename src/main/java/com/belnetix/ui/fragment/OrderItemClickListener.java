package com.belnetix.ui.fragment;

import android.content.Intent;
import android.view.View;

import belnetix.base.model.ListItem;

import com.belnetix.model.Order;
import com.belnetix.ui.MyOrderDetailActivity;
import com.belnetix.widget.component.RRefreshableAdapterView.OnListItemClickListener;

/**
 * Opens the order detail screen for the tapped order, passing its order number as "extraData" and
 * waiting for a result with request code 500. The order's remark is cleared first, and the list is
 * redrawn afterwards.
 */
final class OrderItemClickListener implements OnListItemClickListener {
	final OrderListFragment orderListFragment;

	OrderItemClickListener(OrderListFragment fragment) {
		this.orderListFragment = fragment;
	}

	@Override
	public final void onItemClick(View v, ListItem myOrderItem, int position, long itemId) {
		Order order = (Order) myOrderItem;
		order.setRemark("");
		Intent intent = new Intent(orderListFragment.getActivity(), MyOrderDetailActivity.class)
				.putExtra("extraData", order.getOrderNumber());
		// The fragment's onActivityResult must match request code 500 to handle whatever the
		// detail screen returns.
		orderListFragment.startActivityForResult(intent, 500);
		orderListFragment.adapter.notifyDataSetChanged();
	}
}

/*
 * Collects the order numbers of all selected orders into one comma-separated string and sends a
 * single delete request with the login token. With nothing selected it only shows a hint toast and
 * sends nothing. The request's result is handled by OrderHandler, outside this listener.
 */
package com.belnetix.ui.fragment;

import android.view.View;

import belnetix.base.loader.LoginManager;
import belnetix.base.ui.CLBBaseActivity;

import com.belnetix.R;
import com.belnetix.handler.OrderHandler;
import com.belnetix.model.Order;
import com.belnetix.model.requests.DeleteOrderRequest;

import java.util.ArrayList;
import java.util.List;

final class OrderDeleteClickListener implements View.OnClickListener {
	final OrderListFragment orderListFragment;

	OrderDeleteClickListener(OrderListFragment fragment) {
		this.orderListFragment = fragment;
	}

	@Override
	public final void onClick(View v) {
		StringBuilder orderNumbers = new StringBuilder();
		List<Order> selectedOrders = new ArrayList<Order>();
		// 只删除被选中的项目
		int itemCount = orderListFragment.adapter.getItemCount();
		// The loop walks the adapter's full item list, so orders that are selected but scrolled
		// off screen are included too.
		for (int i = 0; i < itemCount; i++) {
			Order order = (Order) orderListFragment.adapter.getItemAt(i);
			if (order.selected) {
				orderNumbers.append(order.getOrderNumber()).append(",");
			}
		}

		// An empty builder means no order was selected.
		if (orderNumbers.length() == 0) {
			CLBBaseActivity activity = (CLBBaseActivity) orderListFragment.getActivity();
			activity.showToast(R.string.hint_no_item_selected);
		} else {
			// 去掉最后一个,号
			orderNumbers.deleteCharAt(orderNumbers.length() - 1);
			// The trailing comma has been removed by now, so for selected orders A1 and B2 the
			// builder goes from "A1,B2," to "A1,B2".
			OrderHandler orderHandler = OrderHandler.getDefaultInstance();
			DeleteOrderRequest request = new DeleteOrderRequest(
					LoginManager.getDefaultInstance().getLoginAccount().token,
					orderNumbers.toString());
			orderHandler.deleteOrder(request);
		}
	}
}

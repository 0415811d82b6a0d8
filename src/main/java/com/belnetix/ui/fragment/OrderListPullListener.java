/*
 * Both pull directions do the same thing: leave edit mode on the order list fragment and ask the
 * activity to rebuild its options menu. No orders are reloaded here.
 */
package com.belnetix.ui.fragment;

import com.belnetix.widget.component.RRefreshableAdapterView.OnPullToRefreshListener;

final class OrderListPullListener implements OnPullToRefreshListener {
	final OrderListFragment orderListFragment;
	OrderListPullListener(OrderListFragment fragment) {
		this.orderListFragment = fragment;
	}
    
    private void refreshOrders() {
        orderListFragment.setEditMode(false);
        orderListFragment.getActivity().supportInvalidateOptionsMenu();
    }

    @Override
    public final void onPullDown() {
        refreshOrders();
    }

    @Override
    public final void onPullUp() {
        refreshOrders();
    }
}

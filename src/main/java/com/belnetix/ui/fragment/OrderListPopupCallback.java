package com.belnetix.ui.fragment;

import com.belnetix.ui.popupwindow.ModeChangeListener;

/**
 * Applies select-all or clear-all to the orders; the list is redrawn in both cases so the rows
 * match the new selection.
 */
final class OrderListPopupCallback implements ModeChangeListener {
    final OrderListFragment orderListFragment;

    OrderListPopupCallback(OrderListFragment fragment) {
        this.orderListFragment = fragment;
    }

    @Override
    public final void onModeChanged(boolean isEditing) {
        if (isEditing) {
            orderListFragment.selectAll();
        } else {
            orderListFragment.clearSelection();
        }
        orderListFragment.adapter.notifyDataSetChanged();
    }
}

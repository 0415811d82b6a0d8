package com.belnetix.ui.fragment;

import com.belnetix.ui.popupwindow.ModeChangeListener;

/**
 * Leaving edit mode clears all selections; the list is redrawn in both cases so selectors show or
 * hide.
 */
final class OrderListPopupCallback implements ModeChangeListener {
    final OrderListFragment orderListFragment;

    OrderListPopupCallback(OrderListFragment fragment) {
        this.orderListFragment = fragment;
    }

    @Override
    public final void onModeChanged(boolean isEditing) {
        if (isEditing) {
            orderListFragment.setEditMode(true);
        } else {
            orderListFragment.clearSelection();
        }
        orderListFragment.adapter.notifyDataSetChanged();
    }
}

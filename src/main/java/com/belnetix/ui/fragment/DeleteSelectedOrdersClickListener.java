/*
 * Runs when the delete action is tapped on the booking list. It scans the adapter for selected
 * records and joins their ids into one comma-separated string. It then sends a single delete
 * request with the current login token. When nothing is selected it shows a toast instead.
 */
package com.belnetix.ui.fragment;

import android.view.View;

import belnetix.base.loader.LoginManager;
import belnetix.base.ui.CLBBaseActivity;

import com.belnetix.R;
import com.belnetix.handler.OrderHandler;
import com.belnetix.model.MaintenanceRecord;
import com.belnetix.model.requests.DeleteOrderRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * Deletes the selected bookings in one order delete request, by their ids.
 */
final class DeleteSelectedOrdersClickListener implements View.OnClickListener {
    final MaintenanceBookListFragment fragment;

    DeleteSelectedOrdersClickListener(MaintenanceBookListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        StringBuilder ids = new StringBuilder();
        List<MaintenanceRecord> selectedOrders = new ArrayList<MaintenanceRecord>();
        int count = fragment.adapterView.getItemCount();
        // Every listed item is a booking. Each selected booking id is appended with a
        // trailing comma.
        for (int i = 0; i < count; i++) {
            MaintenanceRecord item = (MaintenanceRecord) fragment.adapterView.getItemAt(i);
            if (item.selected) {
                ids.append(item.getId()).append(",");
            }
        }

        // An empty builder means no row was selected, so the method stops before any request is
        // made.
        if (ids.length() == 0) {
            ((CLBBaseActivity) fragment.getActivity())
                    .showToast(R.string.no_order_selected);
            return;
        }

        // Drops the last trailing comma, for example "12,15,20," becomes "12,15,20"; the empty
        // case has already returned, so there is always a comma to remove.
        ids.deleteCharAt(ids.length() - 1);
        // This method leaves the list itself unchanged and only hands the id string to
        // OrderHandler.
        OrderHandler.getDefaultInstance()
                .deleteOrder(
                        new DeleteOrderRequest(LoginManager
                                .getDefaultInstance().getLoginAccount().token,
                                ids.toString()));
    }
}

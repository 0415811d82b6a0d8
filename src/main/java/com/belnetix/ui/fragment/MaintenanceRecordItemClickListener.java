/*
 * Opens the detail screen for a tapped booking row and passes the record's id under the extra key
 * extraData. The item must be a MaintenanceRecord, or the cast throws.
 */
package com.belnetix.ui.fragment;

import android.content.Intent;
import android.view.View;

import belnetix.base.model.ListItem;

import com.belnetix.model.MaintenanceRecord;
import com.belnetix.ui.MaintenanceRecordDetailActivity;
import com.belnetix.widget.component.RRefreshableAdapterView;

final class MaintenanceRecordItemClickListener implements RRefreshableAdapterView.OnListItemClickListener {
    final MaintenanceBookListFragment fragment;

    MaintenanceRecordItemClickListener(MaintenanceBookListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View parent, ListItem item,
                            int position, long id) {
        fragment.startActivity(new Intent(
                fragment.getActivity(),
                MaintenanceRecordDetailActivity.class)
                .putExtra("extraData",
                        ((MaintenanceRecord) item).getId()));
    }
}

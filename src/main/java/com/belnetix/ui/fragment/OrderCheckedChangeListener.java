/*
 * Shared checked-change listener for the booking row checkboxes, working with
 * MaintenanceRecordListType's inBatchMode flag.
 */
package com.belnetix.ui.fragment;

import android.widget.CompoundButton;

import com.belnetix.model.MaintenanceRecord;

/**
 * Copies a row checkbox state into its booking.
 */
final class OrderCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    final MaintenanceRecordListType listType;

    OrderCheckedChangeListener(MaintenanceRecordListType listType) {
        this.listType = listType;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // A change raised by row binding uses up the flag once and leaves the record alone, since
        // the record already holds the state being shown.
        if (listType.inBatchMode) {
            listType.inBatchMode = false;
        } else {
            // The checkbox tag holds the row position set during binding.
            MaintenanceRecord order = (MaintenanceRecord) listType.fragment.adapterView.getItemAt((Integer) buttonView.getTag());
            order.selected = isChecked;
        }
    }
}

/*
 * Applies a select-all or clear mode change to the booking list through the fragment's helpers. It
 * then redraws the rows so their checkboxes follow the records' selected flags.
 */
package com.belnetix.ui.fragment;

import com.belnetix.ui.popupwindow.ModeChangeListener;

final class MaintenanceBookSelectionListener implements ModeChangeListener {
    final MaintenanceBookListFragment fragment;

    MaintenanceBookSelectionListener(MaintenanceBookListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onModeChanged(boolean selected) {
        if (selected) {
            MaintenanceBookListFragment.selectAll(fragment);
        } else {
            fragment.clearSelection();
        }

        fragment.adapterView.notifyDataSetChanged();
    }
}

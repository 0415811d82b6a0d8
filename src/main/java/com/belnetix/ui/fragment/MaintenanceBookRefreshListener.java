/*
 * Pull-down and pull-up on the booking list take the same path: selection mode is turned off and
 * the activity's options menu is invalidated.
 */
package com.belnetix.ui.fragment;

import com.belnetix.widget.component.RRefreshableAdapterView;

final class MaintenanceBookRefreshListener implements RRefreshableAdapterView.OnPullToRefreshListener {
    final MaintenanceBookListFragment fragment;

    MaintenanceBookRefreshListener(MaintenanceBookListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPullDown() {
        reloadList();
    }

    @Override
    public void onPullUp() {
        reloadList();
    }

    private void reloadList() {
        fragment.setSelectionMode(false);
        // Invalidating makes the activity prepare its options menu again after the mode change.
        fragment.getActivity().supportInvalidateOptionsMenu();
    }
}

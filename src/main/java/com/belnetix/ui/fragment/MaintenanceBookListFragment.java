/*
 * A pager page listing maintenance bookings for one reserve status in a pull-to-refresh list, with
 * a selection mode for deleting several records. The list is loaded only the first time each view
 * becomes visible. While visible the page listens for DeleteOrderEvent, which reloads the list or
 * drives the host's progress display. Selection mode shows a bottom ToggleModePopupWindow, created
 * once and reused. Rows are marked through each MaintenanceRecord's selected flag. The reserve
 * status is kept in the saved state, and onDestroyView leaves selection mode and resets the
 * visibility flags so the next view starts fresh.
 */
package com.belnetix.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

import belnetix.base.loader.LoginManager;
import belnetix.base.model.LoginAccount;

import com.belnetix.model.MaintenanceRecord;
import com.belnetix.model.event.DeleteOrderEvent;
import com.belnetix.model.requests.MaintenanceBookListRequest;
import com.belnetix.ui.MaintenanceBookListActivity;
import com.belnetix.ui.base.BasePagerFragment;
import com.belnetix.ui.popupwindow.ToggleModePopupWindow;
import com.belnetix.widget.component.RRefreshableAdapterView;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;
import android.widget.CheckBox;
import android.widget.TextView;
import r.lib.util.DataModel;

public class MaintenanceBookListFragment extends BasePagerFragment {

    RRefreshableAdapterView adapterView;
    /**
     * Set in onActivityCreated and cleared in onDestroyView; the progress branches of onEvent use
     * it.
     */
    private MaintenanceBookListActivity activity;
    private int reserveStatus;
    boolean selectionMode;
    /**
     * Created the first time selection mode is turned on and reused afterwards.
     */
    private ToggleModePopupWindow popupWindow;

    /**
     * Every item is a MaintenanceRecord.
     */
    void clearSelection() {
        int count = adapterView.getItemCount();
        for (int i = 0; i < count; i++) {
            MaintenanceRecord item = (MaintenanceRecord) adapterView.getItemAt(i);
            item.selected = false;
        }
    }

    /**
     * Marks every loaded record selected. Like clearSelection it does not refresh the list; the
     * caller must do that.
     */
    static void selectAll(MaintenanceBookListFragment fragment) {
        for (int i = 0; i < fragment.adapterView.getItemCount(); i++) {
            ((MaintenanceRecord) fragment.adapterView.getItemAt(i)).selected = true;
        }
    }

    /**
     * Set before onCreateView, where the request is built from it (or from the saved state of a
     * restored page).
     */
    public final MaintenanceBookListFragment setReserveStatus(int pReserveStatus) {
        reserveStatus = pReserveStatus;
        return this;
    }

    /**
     * Returns true only when the mode actually changes. Leaving clears all selections, resets the
     * popup's mode and dismisses it. Entering creates the popup if needed and shows it at the
     * bottom. Both paths refresh the list before the flag is stored.
     */
    public final boolean setSelectionMode(boolean pSelectionMode) {
        if (selectionMode != pSelectionMode) {
            if (!pSelectionMode) {
                clearSelection();
                // The popup exists here because selectionMode can only have become true through
                // the branch below, which creates it.
                popupWindow.setMode(true);
                popupWindow.dismiss();
            } else {
                if (popupWindow == null) {
                    popupWindow = new ToggleModePopupWindow(getContext(), new MaintenanceBookSelectionListener(this), new DeleteSelectedOrdersClickListener(this));
                }
                popupWindow.showAtLocation(getView(), Gravity.BOTTOM, 0, 0);
            }

            adapterView.notifyDataSetChanged();
            selectionMode = pSelectionMode;

            return true;
        }

        return false;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.activity = (MaintenanceBookListActivity) getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PullToRefreshListView listView = new PullToRefreshListView(container.getContext());
        int width = AbsListView.LayoutParams.MATCH_PARENT;
        int height = AbsListView.LayoutParams.MATCH_PARENT;
        AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(width, height);
        listView.setLayoutParams(layoutParams);
        ((ListView) listView.getRefreshableView()).setDividerHeight(0);
        if (savedInstanceState != null) {
            // A restored state replaces whatever setReserveStatus set, so the request uses the
            // saved value.
            reserveStatus = savedInstanceState.getInt("reserveStatus");
        }
        RRefreshableAdapterView.ListType type = new MaintenanceRecordListType(this);
        LoginManager loginManager = LoginManager.getInstance(container.getContext());
        LoginAccount loginAccount = loginManager.getLoginAccount();
        // Requires a logged-in account, since the token is read without a null check.
        type.request = new MaintenanceBookListRequest(loginAccount.token).setReserveStatus(reserveStatus);
        type.itemClz = MaintenanceRecord.class;
        type.loadType = 3;
        type.onListItemClickListener = new MaintenanceRecordItemClickListener(this);
        type.onPullToRefreshListener = new MaintenanceBookRefreshListener(this);
        // Unlike the goods lists, this page passes a pull-to-refresh listener and a third
        // constructor argument of null.
        adapterView = new RRefreshableAdapterView(listView, type, null);

        return listView;
    }

    /**
     * A page that the fragment manager restores after the activity is recreated keeps the status
     * that setReserveStatus gave it.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("reserveStatus", reserveStatus);
    }

    @Override
    public void onDestroyView() {
        // Teardown order: drop the activity, unregister and dismiss the popup via the hidden path,
        // leave selection mode, then finish the adapter view.
        activity = null;
        super.onDestroyView();
        onHiddenChanged(true);
        if (this.selectionMode) {
            setSelectionMode(false);
        }
        adapterView.finish();
        // A new view starts empty and hidden, so it loads again once its page is selected.
        initialized = userVisible = false;
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(DeleteOrderEvent eventArgs) {
        switch (eventArgs.state) {
            // 103 reloads the list and shows the server's message; 101 and 102 toggle the host's
            // progress.
            case 103:
                // The list is reloaded before the server message is shown.
                adapterView.autoRefresh();
                eventArgs.message.show(getActivity());
                break;
            case 101:
                activity.showProgress();
                break;
            case 102:
                activity.hideProgress();
                break;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            // The popup is hidden with the page but selectionMode stays set, so it reappears when
            // the page is shown again.
            if (selectionMode) {
                popupWindow.dismiss();
            }
            // Unregisters on every hide, whether or not the page had registered.
            EventBus.getDefault().unregister(this);
        } else if (userVisible) { // 切换到此页面
            if (selectionMode) {
                popupWindow.showAtLocation(getView(), Gravity.BOTTOM, 0, 0);
            }
            EventBus.getDefault().register(this);
            // The list is loaded only the first time this view becomes visible; later returns keep
            // it as it is.
            if (!initialized) {
                // Later visits keep the list as loaded; a reload then happens only through a pull
                // or a delete result.
                adapterView.autoRefresh();
            }
            initialized = true;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs the visible branch right away; it acts only if the page is already marked
        // userVisible.
        onHiddenChanged(false);
    }

    /**
     * Row holder for one booking; listSelector is the row's checkbox.
     */
    static class ListViewHolder implements DataModel {
        public CheckBox listSelector;
        public TextView bookTimeTV;
        public TextView bookCarTV;
        public TextView bookContentTV;
        public View newOrderIV;
    }
}

/*
 * Shows the orders with one status as a single pager page, in a pull-to-refresh list built in
 * code. onCreateView builds the order request from the status and login account, and wires item
 * click and pull listeners into RRefreshableAdapterView. onHiddenChanged registers the fragment on
 * EventBus while it is shown and unregisters it while hidden, and it loads the list once, on the
 * first reveal. Edit mode sets or clears the selected flag on loaded orders and shows a bottom
 * popup window. DeleteOrderEvent states drive the progress display, messages and reloads.
 * setOrderStatus has to be called before onCreateView, because the request is built there.
 */
package com.belnetix.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import belnetix.base.loader.LoginManager;
import belnetix.base.model.LoginAccount;

import com.belnetix.model.Order;
import com.belnetix.model.event.DeleteOrderEvent;
import com.belnetix.model.requests.OrderListRequest;
import com.belnetix.ui.MyOrderListActivity;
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

public class OrderListFragment extends BasePagerFragment {
    private ToggleModePopupWindow popupWindow;
    private int orderStatus;
    private MyOrderListActivity activity;
    RRefreshableAdapterView adapter;
    boolean editMode;

    // region 选择模式相关处理
    final void clearSelection() {
        for (int i = 0; i < adapter.getItemCount(); i++)
        {
            Order cm = (Order) adapter.getItemAt(i);
            cm.selected = false;
        }
    }

    final void selectAll() {
        for (int i = 0; i < adapter.getItemCount(); i++)
        {
            Order cm = (Order) adapter.getItemAt(i);
            cm.selected = true;
        }
    }

    /**
     * Returns this so it can be chained when the page is created.
     */
    final public OrderListFragment setOrderStatus(int status){
        orderStatus=status;
        return this;
    }

    final public boolean isEditMode() {
        return editMode;
    }

    /**
     * Returns true only if the mode actually changed; asking for the current mode does nothing and
     * returns false. The popup exists whenever editMode is true, because entering edit mode
     * creates it, so leaving edit mode can use it without a null check.
     */
    final public boolean setEditMode(boolean enableEditMode) {
        boolean changed = false;
        if (editMode != enableEditMode) {
            if (!enableEditMode) {
                clearSelection();
                popupWindow.setMode(true);
                popupWindow.dismiss();
            } else {
                // The popup is created once, on first entry, and reused afterwards.
                if (popupWindow == null) {
                    popupWindow = new ToggleModePopupWindow(getContext(),
                            new OrderListPopupCallback(this),
                            new OrderDeleteClickListener(this));
                }
                popupWindow.showAtLocation(getView(), Gravity.BOTTOM, 0, 0);
            }
            adapter.notifyDataSetChanged();
            editMode = enableEditMode;
            changed = true;
        }

        return changed;
    }
    // endregion

    // region 生命周期及基本事件相关处理
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Kept for the progress calls in onEvent and cleared in onDestroyView.
        this.activity = (MyOrderListActivity) getActivity();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result of 501 for request 500 reloads the list; every result is still passed to super.
        if (requestCode == 500 && resultCode == 501)
            adapter.autoRefresh();

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    @Nullable public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PullToRefreshListView list = new PullToRefreshListView(container.getContext());
        list.setLayoutParams(new ListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        list.getRefreshableView().setDividerHeight(0);// 设置无分割线

        RRefreshableAdapterView.ListType type = new OrderListAdapter(this);
        LoginAccount account = LoginManager.getInstance(container.getContext()).getLoginAccount();
        // The status is captured here, so a later setOrderStatus does not affect an existing view.
        type.request = new OrderListRequest(account.token, orderStatus, account.account);
        type.itemClz = Order.class;
        type.loadType = 3;
        type.onListItemClickListener = new OrderItemClickListener(this);
        type.onPullToRefreshListener = new OrderListPullListener(this);
        adapter = new RRefreshableAdapterView(list, type, null);

        return list;
    }

    @Override
    public void onDestroyView() {
        activity = null;
        super.onDestroyView();
        // Runs the hidden path so the popup is dismissed and the fragment leaves EventBus before
        // the adapter is finished.
        onHiddenChanged(true);
        // Leaving edit mode clears every selection, so a rebuilt view starts with none selected.
        if (editMode) setEditMode(false);
        adapter.finish();
    }

    /**
     * Delivered on the main thread, so the views and progress calls can be touched directly. State
     * 103 reloads and then falls through to show its message like 104; 101 and 102 show and hide
     * progress; other states are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(DeleteOrderEvent eventArgs) {
        switch (eventArgs.state) {
            case 103:
                adapter.autoRefresh();
                // FALLTHROUGH
            case 104:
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

        // Hiding only dismisses the popup and keeps editMode, so showing again with userVisible
        // set puts the same popup back.
        if(hidden){
            if (editMode)
                popupWindow.dismiss();
            EventBus.getDefault().unregister(this);
        }else if(userVisible){
            if (editMode)
                popupWindow.showAtLocation(getView(), Gravity.BOTTOM, 0, 0);
            EventBus.getDefault().register(this);
            // initialized limits the automatic load to the first reveal; later reveals keep the
            // loaded list until a pull, a 103 event or a 501 result.
            if (!initialized)
            {
                adapter.autoRefresh();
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
        // A page that is already visible registers and starts its first load as soon as its view
        // exists.
        onHiddenChanged(false);
    }
    // endregion

    static class ListViewHolder implements DataModel {
        public TextView orderListOrderDateTxt;
        public TextView orderListCodeTxt;
        public View newOrderIV;
        public TextView carNumberTV;
        public TextView orderListContentTxt;

        public CheckBox listSelector;
    }
}

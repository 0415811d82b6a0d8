/*
 * Pager page listing a car's order history. onCreateView builds a full-size PullToRefreshListView
 * without dividers, plus a list type whose CompanyCarOrderListRequest carries the login token and
 * carNumber, so setCarNumber must be called first. The first load waits until the page is both not
 * hidden and user-visible, and initialized keeps it to one. After that, an activity result of
 * request 500 with result 501 reloads the list.
 */
package com.belnetix.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

import com.belnetix.model.Order;
import com.belnetix.model.requests.CompanyCarOrderListRequest;
import com.belnetix.ui.base.BasePagerFragment;
import com.belnetix.widget.component.RRefreshableAdapterView;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import belnetix.base.loader.LoginManager;

public class CarHistoryListFragment extends BasePagerFragment {
    RRefreshableAdapterView refreshView;
    private String carNumber;

    public final void setCarNumber(String carNumber) {
        this.carNumber = carNumber;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other request or result code goes straight to the base class without reloading.
        if (requestCode == 500 && resultCode == 501) {
            this.refreshView.autoRefresh();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = container.getContext();
        PullToRefreshListView view = new PullToRefreshListView(context);
        // -1 is MATCH_PARENT for both width and height.
        view.setLayoutParams(new AbsListView.LayoutParams(-1, -1));
        ((ListView) view.getRefreshableView()).setDividerHeight(0);
        RRefreshableAdapterView.ListType listType = new CarHistoryListType(this);
        LoginManager.getInstance(container.getContext());
        listType.request = new CompanyCarOrderListRequest(LoginManager.getLoginAccount().token).setCarNumber(this.carNumber);
        listType.itemClz = Order.class;
        listType.loadType = 3;
        listType.onListItemClickListener = new CarHistoryItemClickListener(this);
        this.refreshView = new RRefreshableAdapterView(view, listType, null);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // With hidden true, only the base class reacts here; finish is called after it.
        onHiddenChanged(true);
        this.refreshView.finish();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // userVisible and initialized are base class fields; once initialized is set, later
        // showings keep the loaded list.
        if (!hidden && this.userVisible) {
            if (!this.initialized) {
                this.refreshView.autoRefresh();
            }
            this.initialized = true;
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
        // If the page is not yet user-visible, the first load waits for a later
        // onHiddenChanged(false).
        onHiddenChanged(false);
    }
}

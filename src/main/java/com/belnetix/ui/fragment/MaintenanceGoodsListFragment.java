/*
 * Shows the goods of one category in a pull-to-refresh list. When the view is created, the
 * fragment builds a list type that names Goods as the item class, a goods request carrying the
 * login token and the category id, and a row click listener. It then hands that type and the list
 * view to RRefreshableAdapterView and starts the first load at once. If a screen started with
 * request code 4001 returns RESULT_OK, the returned data is passed up to the host activity, which
 * then closes.
 */
package com.belnetix.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import belnetix.base.loader.LoginManager;

import com.belnetix.R;
import com.belnetix.model.Goods;
import com.belnetix.model.requests.GoodsListRequest;
import com.belnetix.ui.GoodsListActivity;
import com.belnetix.widget.component.RRefreshableAdapterView;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import app.lib.ui.BaseFragment;
import android.widget.ImageView;
import android.widget.TextView;
import r.lib.util.DataModel;

public class MaintenanceGoodsListFragment extends BaseFragment {
    private RRefreshableAdapterView adapter;
    private String categoryId;
    int pageSize = 21;

    public final void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * The category id is read only when onViewCreated builds the request, so it must be set before
     * the view is created; a later call does not change the list already loading.
     */
    public final void setCategoryId4(String cateId) {
        categoryId = cateId;
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 4001 with RESULT_OK is handled; any other result goes no further than
        // super.
        if (requestCode == 4001 && resultCode == Activity.RESULT_OK) {
            // The cast assumes the host is a GoodsListActivity; any other host would throw
            // ClassCastException here.
            GoodsListActivity outer = (GoodsListActivity) getActivity();
            // The same data Intent is forwarded, so whoever started the host activity receives it
            // unchanged.
            outer.setResult(Activity.RESULT_OK, data);
            outer.finish();// 统一由父Activity结束本身
        }
    }

    @Override public
    @Nullable
    View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_maintenance_goods_list, container, false);
    }

    @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RRefreshableAdapterView.ListType type =
                new MaintenanceGoodsListType(this);
        type.itemClz = Goods.class;
        type.loadType = 3;
        // The token is taken from the login that is current when the view is created, not when the
        // list is refreshed.
        type.request = new GoodsListRequest(LoginManager.getDefaultInstance().getLoginAccount().token)
                .setCategoryId(categoryId);
        type.onListItemClickListener = new MaintenanceGoodsItemClickListener(this);

        PullToRefreshListView list = (PullToRefreshListView)view.findViewById(R.id.goods_list);
        list.getRefreshableView().setDivider(null);
        adapter = new RRefreshableAdapterView(list, type);
        // Starts the first load straight away instead of waiting for the user to pull.
        adapter.autoRefresh();
    }

    /**
     * Holds the views of one goods row for reuse by the list rows.
     */
    static class ListViewHolder implements DataModel {
        ImageView goodsPicIV;
        TextView goodsNameTV;
        TextView goodsDescTV;
        TextView goodsDescPriceTV;
        TextView goodsPriceTV;
        View anchor_goodslistline;
    }
}

/*
 * Shows one category's goods in a pull-to-refresh list with a header ad above it. onViewCreated
 * builds a list type from a GoodsListAdapter that receives this fragment. The list type sets Goods
 * as the item class, a GoodsListRequest carrying the login token and categoryId, and a click
 * listener. It then wraps the PullToRefreshListView from the layout and triggers a refresh. After
 * that, AdHandler loads the header ad for the same category and reports to a GoodsAdLoadCallback
 * that also holds this fragment. setCategoryId has to run before onViewCreated, because both
 * requests read the field only then.
 */
package com.belnetix.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import belnetix.base.loader.LoginManager;

import com.belnetix.R;
import com.belnetix.handler.AdHandler;
import com.belnetix.model.Goods;
import com.belnetix.model.requests.GoodsListRequest;
import com.belnetix.model.requests.HeaderAdRequest;
import com.belnetix.widget.component.RRefreshableAdapterView;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import app.lib.ui.BaseFragment;
import android.widget.TextView;
import r.lib.util.DataModel;

public class GoodsListFragment extends BaseFragment {
    private RRefreshableAdapterView listAdapterView;
    int pageSize = 21;
    String categoryId;
    ImageView adImage;
    AdHandler adHandler;

    public final void setPageSize(int pPageSize) {
        pageSize = pPageSize;
    }

    /**
     * Must be called before the view is created; later calls do not change requests already built.
     */
    public final void setCategoryId(String pCategoryId) {
        categoryId = pCategoryId;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.home_list_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter object itself serves as the list type, so item class, request and listener
        // are set directly on it.
        RRefreshableAdapterView.ListType listType = new GoodsListAdapter(this);
        listType.itemClz = Goods.class;
        listType.loadType = 3;
        // The category is read at this moment; a null categoryId goes into the request as it is.
        listType.request = new GoodsListRequest(LoginManager.getDefaultInstance().getLoginAccount().token).setCategoryId(categoryId);
        listType.onListItemClickListener = new GoodsListItemClickListener(this);
        PullToRefreshListView pullToRefreshLV = (PullToRefreshListView) view.findViewById(R.id.home_list);
        ListView lv = pullToRefreshLV.getRefreshableView();
        // Removes row dividers from the inner ListView.
        lv.setDivider(null);
        listAdapterView = new RRefreshableAdapterView(pullToRefreshLV, listType);

        // Called only after the adapter view is wired to both the list and its type.
        listAdapterView.autoRefresh();

        //初始化广告控件
        adImage = (ImageView) view.findViewById(R.id.house_list_goods_ad);


        //广告加载
        adHandler = new AdHandler();
        adHandler.loadHeaderAd(new HeaderAdRequest().setAdCategoryId(categoryId), new GoodsAdLoadCallback(this));
    }

    /**
     * Row holder for one goods item: picture, name and price.
     */
    static class ListViewHolder implements DataModel {
        ImageView goodsPicIV;
        TextView goodsNameTV;
        TextView goodsPriceTV;
    }
}

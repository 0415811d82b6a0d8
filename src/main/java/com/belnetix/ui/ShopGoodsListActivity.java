/*
 * Shows one category's goods in a pull-to-refresh grid. onCreate reads the title and category id
 * from the intent extras "title" and "extraData". It then describes the list with a GoodsListType:
 * Goods items, a GoodsListRequest built from the login token and that category, load type 3 and an
 * item click listener. The type and the grid go to RRefreshableAdapterView, and finally a global
 * layout listener is registered on the content view.
 */
package com.belnetix.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import belnetix.base.loader.LoginManager;
import belnetix.base.ui.CLBBaseActivity;

import com.belnetix.R;
import com.belnetix.model.Goods;
import com.belnetix.model.requests.GoodsListRequest;
import com.belnetix.widget.component.RRefreshableAdapterView;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;

import r.lib.util.DataModel;

/**
 * Display a category's goods list.
 */
public class ShopGoodsListActivity extends CLBBaseActivity {
    RRefreshableAdapterView refreshableView;
    int pageIndex, pageSize;

    @Override
    protected final View inflateLayout() {
        View v = getLayoutInflater().inflate(R.layout.shop_goods_list_activity, null);
        return v;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setupTitleBar(false, getIntent().getStringExtra("title"));
        getTitleBar().showBackView(new ShopGoodsListCloseListener(this));

        RRefreshableAdapterView.ListType listType = new GoodsListType(this);
        listType.itemClz = Goods.class;
        // The request carries both the account token and the category id taken from "extraData".
        listType.request = new GoodsListRequest(LoginManager.getDefaultInstance().getLoginAccount()
                .token).setCategoryId(getIntent().getStringExtra("extraData"));
        listType.loadType = 3;
        listType.onListItemClickListener = new GoodsItemClickListener(this);

        PullToRefreshGridView gridView = (PullToRefreshGridView) findViewById(R.id.shop_goods_list);
        refreshableView = new RRefreshableAdapterView(gridView, listType);

        getContentView().getViewTreeObserver()
                .addOnGlobalLayoutListener(new GoodsGridLayoutListener(this, gridView));
    }

    /**
     * Holds the views of one goods cell: image, name and price.
     */
    static class GoodsViewHolder implements DataModel {
        ImageView goodsIV;
        TextView goodsNameTV;
        TextView goodsPriceTV;
    }
}

/*
 * Item-click handler for the goods list: it treats the clicked item as a Goods and starts
 * ScanGoodsDetailActivity through the application context, passing the goods id and an ad type of
 * 21.
 */
package com.belnetix.ui;

import android.content.Intent;
import android.view.View;

import belnetix.base.model.ListItem;

import com.belnetix.model.Goods;
import com.belnetix.widget.component.RRefreshableAdapterView;

import r.lib.util.AppContext;

final class GoodsItemClickListener implements RRefreshableAdapterView.OnListItemClickListener {
    final ShopGoodsListActivity activity;

    GoodsItemClickListener(ShopGoodsListActivity owner) {
        super();
        activity = owner;
    }

    @Override
    public void onItemClick(View view , ListItem listItem , int position , long id) {
        // The list must hold only Goods items, or this cast throws.
        final Goods goods = (Goods) listItem;

        // The application context is not an activity, so starting an activity from it needs
        // FLAG_ACTIVITY_NEW_TASK.
        final Intent intent = new Intent().setClassName(AppContext.get().getPackageName() , ScanGoodsDetailActivity.class.getName()).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("goodsId" , goods.id)
                .putExtra("ad.type" , 21);
        AppContext.get().startActivity(intent);
    }
}

/*
 * Row builder for the goods list. A new row is inflated from the item layout, sized to the cell
 * width and height that GoodsGridLayoutListener stored in the activity's pageIndex and pageSize,
 * and given a holder of its injected views as its tag. Every call then fills the row's image, name
 * and price from the Goods item.
 */
package com.belnetix.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import belnetix.base.model.ListItem;
import belnetix.base.ui.DisplayOptionsProvider;
import belnetix.base.ui.ViewUtils;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.belnetix.R;
import com.belnetix.model.Goods;
import com.belnetix.widget.component.RRefreshableAdapterView;

final class GoodsListType extends RRefreshableAdapterView.ListType {
    final ShopGoodsListActivity activity;

    GoodsListType(ShopGoodsListActivity owner) {
        super();
        activity = owner;
    }

    @Override
    public View getListItemView(int position , View convertView , ViewGroup parent , ListItem item) {
        ShopGoodsListActivity.GoodsViewHolder holder;

        if (convertView == null) {
            convertView = activity.getLayoutInflater().inflate(R.layout.v_goods_item , parent , false);
            // set container layout params
            final AbsListView.LayoutParams params = (AbsListView.LayoutParams) convertView.getLayoutParams();
            // These fields must be set before the first row is inflated; the layout listener sets
            // them before it starts the refresh that fills the list.
            params.width = activity.pageIndex;
            params.height = activity.pageSize;
            convertView.setLayoutParams(params);

            holder = new ShopGoodsListActivity.GoodsViewHolder();
            // ViewUtils fills the holder's view fields from the inflated row, so they can be
            // reached later without a lookup.
            ViewUtils.injectViews(holder , convertView);
            convertView.setTag(holder);
        } else {
            // A recycled row keeps its size and holder; only its content is bound again below.
            holder = (ShopGoodsListActivity.GoodsViewHolder) convertView.getTag();
        }

        // The cast assumes the list holds only Goods items.
        final Goods goods = (Goods) item;

        // set goods image
        ImageLoader.getInstance().displayImage(goods.picMain , holder.goodsIV , DisplayOptionsProvider.getListOptions());
        // set the goods name
        holder.goodsNameTV.setText(goods.name);
        // set the goods price
        holder.goodsPriceTV.setText(Double.toString(goods.price));

        return convertView;
    }
}

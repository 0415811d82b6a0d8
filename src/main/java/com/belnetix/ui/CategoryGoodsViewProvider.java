/*
 * Builds the cells of the goods grid and binds each one's image, name and price from its Goods
 * item. Each new cell is sized from the activity's pageIndex (width) and pageCount (height), which
 * CategoryGoodsLayoutListener fills in.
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
import com.belnetix.widget.component.RRefreshableAdapterView.ListType;

final class CategoryGoodsViewProvider extends ListType {
    final CategoryGoodsActivity activity;

    CategoryGoodsViewProvider(CategoryGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final View getListItemView(int position, View convertView,
                                      ViewGroup parent, ListItem item) {
        CategoryGoodsActivity.GoodsViewHolder viewHolder;
        // The size is applied only when a cell is inflated, and recycled cells keep that size.
        // Both values must therefore be set before the first cell is built.
        if (convertView == null) {
            convertView = this.activity.getLayoutInflater().inflate(R.layout.list_item_category_goods, parent, false);
            // The cast relies on inflating with the grid as parent, which yields AbsListView
            // layout params.
            AbsListView.LayoutParams layoutParams = (AbsListView.LayoutParams) convertView.getLayoutParams();
            layoutParams.width = this.activity.pageIndex;
            layoutParams.height = this.activity.pageCount;
            convertView.setLayoutParams(layoutParams);
            viewHolder = new CategoryGoodsActivity.GoodsViewHolder();
            ViewUtils.injectViews(viewHolder, convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (CategoryGoodsActivity.GoodsViewHolder) convertView.getTag();
        }
        Goods goods = (Goods) item;
        // The image loads through the shared ImageLoader with the default display options.
        ImageLoader.getInstance().displayImage(goods.picMain, viewHolder.goodsIV, DisplayOptionsProvider.getDefaultOptions());
        viewHolder.goodsNameTV.setText(goods.name);
        // The price is shown as Double.toString formats it, for example 12.5 as "12.5" and 10 as
        // "10.0".
        viewHolder.goodsPriceTV.setText(Double.toString(goods.price));
        return convertView;
    }
}

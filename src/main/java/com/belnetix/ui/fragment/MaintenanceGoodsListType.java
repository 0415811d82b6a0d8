/*
 * Builds each row of the maintenance goods list. Recycled rows are reused through a view holder
 * kept in the row's tag, and each row is filled with the goods picture, name and description.
 */
package com.belnetix.ui.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import belnetix.base.model.ListItem;
import belnetix.base.ui.DisplayOptionsProvider;
import belnetix.base.ui.ViewUtils;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.belnetix.R;
import com.belnetix.model.Goods;
import com.belnetix.widget.component.RRefreshableAdapterView;

final class MaintenanceGoodsListType extends RRefreshableAdapterView.ListType {
    final MaintenanceGoodsListFragment fragment;

    MaintenanceGoodsListType(MaintenanceGoodsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public View getListItemView(int position, View convertView,
                                ViewGroup parent, ListItem item) {
        MaintenanceGoodsListFragment.ListViewHolder holder;
        // A new row is inflated without attaching it to the parent, and its child views are looked
        // up once and kept in the holder.
        if (convertView == null) {
            convertView = LayoutInflater.from(fragment.getActivity()).inflate(
                    R.layout.maintenance_goods_list_item, parent, false);

            holder = new MaintenanceGoodsListFragment.ListViewHolder();
            ViewUtils.injectViews(holder, convertView);

            // Both price views are hidden once when the row is created; binding never shows them,
            // so recycled rows also stay without prices.
            holder.goodsDescPriceTV.setVisibility(View.GONE);
            holder.goodsPriceTV.setVisibility(View.GONE);

            convertView.setTag(holder);
        } else {
            holder = (MaintenanceGoodsListFragment.ListViewHolder) convertView.getTag();
        }

        Goods goods = (Goods) item;
        // Binding runs for new and reused rows alike and overwrites every shown field, so no
        // content from an earlier item remains.
        ImageLoader.getInstance().displayImage(goods.picMain, holder.goodsPicIV,
                DisplayOptionsProvider.goodsOptions());
        holder.goodsNameTV.setText(goods.name);
        holder.goodsDescTV.setText(goods.description);

        return convertView;
    }
}

/*
 * Builds each row of the refreshable goods list, showing the image, name and price of the Goods
 * item passed in. Rows are recycled through a ListViewHolder stored as the view's tag.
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
import com.belnetix.widget.component.RRefreshableAdapterView.ListType;

/**
 * List Adapter for Goods List
 * 
 */
final class GoodsListAdapter extends ListType {

	final GoodsListFragment fragment;

	GoodsListAdapter(final GoodsListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final View getListItemView(final int position, View convertView, final ViewGroup parent,
			final ListItem listItem) {
		final GoodsListFragment.ListViewHolder viewHolder;
		// Only a null view is inflated, so any recycled view must already carry a ListViewHolder
		// tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(fragment.getActivity()).inflate(
					R.layout.fragment_goodslist_listitem, parent, false);
			viewHolder = new GoodsListFragment.ListViewHolder();
			ViewUtils.injectViews(viewHolder, convertView);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (GoodsListFragment.ListViewHolder) convertView.getTag();
		}

		// The list item must be a Goods, or this cast throws.
		final Goods goodsItem = (Goods) listItem;
		ImageLoader.getInstance().displayImage(goodsItem.picMain, viewHolder.goodsPicIV, DisplayOptionsProvider.getGoodsImageOptions());

		viewHolder.goodsNameTV.setText(goodsItem.name);
		// The price is shown with Double.toString, so 12 is shown as "12.0".
		viewHolder.goodsPriceTV.setText(Double.toString(goodsItem.price));

		return convertView;
	}
}

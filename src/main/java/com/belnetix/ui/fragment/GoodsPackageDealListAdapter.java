/*
 * Builds rows for the package deal list, showing each Goods item's image, name and price. Whether
 * the description views are shown and filled depends on the fragment's pageSize.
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

final class GoodsPackageDealListAdapter extends ListType {

	final GoodsPackageDealListFragment fragment;

	GoodsPackageDealListAdapter(final GoodsPackageDealListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final View getListItemView(final int position, View convertView, final ViewGroup parent,
			final ListItem listItem) {
		final GoodsPackageDealListFragment.ListViewHolder viewHolder;
		if (convertView == null) {
			convertView = LayoutInflater.from(fragment.getActivity()).inflate(
					R.layout.fragment_goodspackagedeallist_listitem, parent, false);
			viewHolder = new GoodsPackageDealListFragment.ListViewHolder();
			ViewUtils.injectViews(viewHolder, convertView);

			// Hiding happens only when a row is inflated, so recycled rows keep the visibility
			// they were created with. With pageSize 21, the description, its price line and the
			// anchor line are hidden.
			if (fragment.pageSize == 21) {
				viewHolder.goodsDescPriceTV.setVisibility(View.GONE);
				viewHolder.goodsDescTV.setVisibility(View.GONE);
				viewHolder.anchor_goodslistline.setVisibility(View.GONE);
			}

			convertView.setTag(viewHolder);
		} else {
			viewHolder = (GoodsPackageDealListFragment.ListViewHolder) convertView.getTag();
		}

		// The list item must be a Goods, or this cast throws.
		final Goods goodsItem = (Goods) listItem;
		ImageLoader.getInstance().displayImage(goodsItem.picMain, viewHolder.goodsPicIV, DisplayOptionsProvider.getGoodsImageOptions());

		viewHolder.goodsNameTV.setText(goodsItem.name);
		viewHolder.goodsPriceTV.setText(Double.toString(goodsItem.price));

		// With pageSize 24, the description price shows the price followed by the drinks_yuan
		// string, for example 8.5 then that string. Other pageSize values set no text in these two
		// views.
		if (fragment.pageSize == 24) {
			viewHolder.goodsDescPriceTV.setText(goodsItem.price
					+ fragment.getResources().getString(R.string.drinks_yuan));
			viewHolder.goodsDescTV.setText(goodsItem.description);
		}

		return convertView;
	}

}

/*
 * Supplies the list rows for the goods in a shown order, each with title, quantity, price and
 * picture. Items are read on demand from the activity's order, while the row count comes from the
 * activity's goodsCount field.
 */
package com.belnetix.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.belnetix.R;
import com.belnetix.model.ShoppinCarItem;
import belnetix.base.ui.DisplayOptionsProvider;
import belnetix.base.ui.ViewUtils;

final class OrderGoodsAdapter extends BaseAdapter {
	final MyOrderDetailActivity activity;

	OrderGoodsAdapter(MyOrderDetailActivity activity) {
		this.activity = activity;
	}

	/**
	 * The byte parameter is ignored and this only delegates to the one-argument constructor.
	 */
	OrderGoodsAdapter(MyOrderDetailActivity activity, byte b) {
		this(activity);
	}

	public final ShoppinCarItem getOrderGoods(int position) {
		return activity.order.getOrderGoods().get(position);
	}

	@Override
	public final int getCount() {
		// goodsCount must not exceed the size of the order's goods list, since getOrderGoods
		// indexes that list directly.
		return activity.goodsCount;
	}

	@Override
	public final Object getItem(int position) {
		return getOrderGoods(position);
	}

	@Override
	public final long getItemId(int position) {
		// The row position doubles as its id, so ids are not stable if the list changes.
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		MyOrderDetailActivity.ListViewHolder holder;
		if (convertView == null) {
			convertView = activity.getLayoutInflater().inflate(
					R.layout.list_item_order_goods, parent, false);
			// New rows get a holder whose views are filled by ViewUtils, then stored as the row's
			// tag for reuse.
			holder = new MyOrderDetailActivity.ListViewHolder();
			ViewUtils.injectViews(holder, convertView);
			convertView.setTag(holder);
		} else {
			holder = (MyOrderDetailActivity.ListViewHolder) convertView.getTag();
		}

		ShoppinCarItem goods = getOrderGoods(position);
		holder.goodsTitle.setText(goods.name);
		holder.orderGoodsNumber.setText(Integer.toString(goods.number));
		// Double.toString prints e.g. 12.5 as "12.5" and 10 as "10.0".
		holder.orderGoodsPrice.setText(Double.toString(goods.price));
		ImageLoader.getInstance().displayImage(goods.picMain,
				holder.scarImage, DisplayOptionsProvider.getDefaultOptions());
		return convertView;
	}

}

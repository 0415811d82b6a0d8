/*
 * Opens the goods detail screen for a tapped order item, passing its id as the "goodsId" extra.
 */
package com.belnetix.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

final class OrderGoodsItemClickListener implements AdapterView.OnItemClickListener {
	final MyOrderDetailActivity activity;

	OrderGoodsItemClickListener(MyOrderDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		String goodsId = activity.goodsAdapter.getOrderGoods(position).id;
		// Items with a null or empty id are not opened, so a tap does nothing.
		if (!TextUtils.isEmpty(goodsId)) {
			activity.startActivity(
					new Intent(activity, ScanGoodsDetailActivity.class)
							.putExtra("goodsId", goodsId));
		}
	}
}

/*
 * Opens ScanGoodsDetailActivity for the tapped goods item. It passes the item's id as goodsId and
 * the fragment's pageSize under ad.type.
 */
package com.belnetix.ui.fragment;

import android.content.Intent;
import android.view.View;

import belnetix.base.model.ListItem;

import com.belnetix.model.Goods;
import com.belnetix.ui.ScanGoodsDetailActivity;
import com.belnetix.widget.component.RRefreshableAdapterView.OnListItemClickListener;

import r.lib.util.AppContext;

final class GoodsListItemClickListener implements OnListItemClickListener {

	final GoodsListFragment fragment;

	GoodsListItemClickListener(final GoodsListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onItemClick(final View view, final ListItem item, final int position,
			final long id) {

		// The new-task flag lets the launch work even when AppContext's context is not an
		// activity.
		AppContext.getContext().startActivity(
				new Intent()
						.setClassName(AppContext.getContext().getPackageName(), ScanGoodsDetailActivity.class.getName())
						.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("goodsId", ((Goods) item).id)
						.putExtra("ad.type", this.fragment.pageSize));

	}
}

/*
 * Binds the shared DrinksManager cart to the fragment's cart list, one row per cart entry. Each
 * row gets a NumberController that reports to one shared DrinksCartNumberListener. Each row's
 * delete button goes to one shared DrinksCartDeleteListener. Every bind passes the row position to
 * the controller and stores it in the delete button's tag, so recycled rows report the entry they
 * currently show. The constructor installs a touch listener that clears focus from the controller
 * that last reported editing.
 */
package com.belnetix.ui.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import belnetix.base.ui.DisplayOptionsProvider;
import belnetix.base.ui.ViewUtils;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.belnetix.R;
import com.belnetix.handler.DrinksManager;
import com.belnetix.model.Goods;
import com.belnetix.widget.component.NumberController;

import r.lib.util.AppContext;

final class DrinksCartAdapter extends BaseAdapter {
	/**
	 * One instance is shared by every row's controller. It adjusts the fragment totals and rebinds
	 * the changed row.
	 */
	private NumberController.OnNumberChangedListener numberChangedListener = new DrinksCartNumberListener(this);


	private View.OnClickListener deleteClickListener = new DrinksCartDeleteListener(this);

	/**
	 * The number listener sets this when a row starts editing, and the touch listener clears its
	 * focus. It stays null until the first edit.
	 */
	NumberController focusedController;

	final DrinksCartFragment fragment;

	public DrinksCartAdapter(final DrinksCartFragment fragment) {
		this.fragment = fragment;

		// fragment.cartList must already exist, so the adapter is built after the fragment's views
		// are bound.
		fragment.cartList.setOnTouchListener(new DrinksCartTouchListener(this, fragment));
	}

	@Override
	public final int getCount() {
		// The shared cart is read on every call, so the count follows additions and removals made
		// by the listeners.
		return DrinksManager.getInstance().cart.size();
	}

	@Override
	public final Object getItem(final int position) {
		return (Goods) DrinksManager.getInstance().cart.get(position);
	}

	@Override
	public final long getItemId(final int position) {
		return position;
	}

	@Override
	public final View getView(final int position, View view, final ViewGroup parent) {
		final DrinksCartViewHolder viewHolder;
		// A recycled view with no holder tag is treated like a missing one and inflated fresh.
		if (view == null || view.getTag() == null) {
			view = LayoutInflater.from(AppContext.getContext()).inflate(
					R.layout.fragment_drinks_cart_listitem, parent, false);
			viewHolder = new DrinksCartViewHolder();
			// Binds the holder's views and sends delete clicks to the shared delete listener.
			ViewUtils.injectViewsAndClicks(viewHolder, view, deleteClickListener);
			viewHolder.numberController = new NumberController(viewHolder.goodsNumberEdit,
					viewHolder.goodsNumberSubtraction, viewHolder.goodsNumberPlus);
			viewHolder.numberController.setOnNumberChangedListener(numberChangedListener);
			view.setTag(viewHolder);
		} else {
			viewHolder = (DrinksCartViewHolder) view.getTag();
		}

		final Goods goodsItem = (Goods) DrinksManager.getInstance().cart.get(position);

		// 图片
		ImageLoader.getInstance().displayImage(goodsItem.picMain, viewHolder.goodsImg,
				DisplayOptionsProvider.getGoodsImageOptions());
		// 商品名
		viewHolder.goodsTitle.setText(goodsItem.name);

		// 单价
		final StringBuilder spanBuilder = new StringBuilder();
		// The plain price comes first, then the unit. For example, price 3.5 with unit "bottle"
		// gives "3.5/bottle".
		spanBuilder.append(Double.toString(goodsItem.price)).append("/");

		spanBuilder.append(goodsItem.unit);
		viewHolder.goodsPrice.setText(spanBuilder);
		// 数量
		viewHolder.goodsNumberEdit.setText(Integer.toString(goodsItem.number));

		// Gives the controller this row's position, so its change callbacks refer to the current
		// cart entry.
		viewHolder.numberController.onGetView(position);

		// The delete listener reads this tag to know which cart entry to remove.
		viewHolder.delete.setTag(position);

		return view;
	}
}

/*
 * Binds the DrinksManager drinks list to the fragment's list view. Each row shows an image, name,
 * description, an editable quantity and a price whose unit suffix is drawn smaller. Each row's
 * NumberController reports to one shared DrinksListNumberListener. Each add-to-cart button goes to
 * one shared DrinksListAddToCartListener, which reads the row position from the button tag. A
 * touch listener set in the constructor clears focus from the controller that last reported
 * editing.
 */
package com.belnetix.ui.fragment;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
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

final class DrinksListAdapter extends BaseAdapter {

	private NumberController.OnNumberChangedListener numberChangedListener = new DrinksListNumberListener(this);

	private View.OnClickListener addToCartClickListener = new DrinksListAddToCartListener(this);

	/**
	 * The number listener sets this while a row is edited, and the touch listener clears its
	 * focus. It stays null until a row is edited.
	 */
	NumberController focusedController;

	final DrinksListFragment fragment;

	public DrinksListAdapter(final DrinksListFragment fragment) {
		this.fragment = fragment;

		fragment.listView.setOnTouchListener(new DrinksListTouchListener(this, fragment));
	}

	@Override
	public final int getCount() {
		// The count comes from the fragment's drinksCount, not the drinks list. drinksCount must
		// stay within that list's size for the lookups in getItem and getView.
		return fragment.drinksCount;
	}

	@Override
	public final Object getItem(final int position) {
		return (Goods) DrinksManager.getInstance().drinks.get(position);
	}

	@Override
	public final long getItemId(final int position) {
		return position;
	}

	@Override
	public final View getView(final int position, View view, final ViewGroup parent) {
		final DrinksListFragment.ViewHolder viewHolder;
		// A recycled view without a holder tag gets a new row, as if none were given.
		if (view == null || view.getTag() == null) {
			view = LayoutInflater.from(AppContext.getContext()).inflate(R.layout.fragment_drinks_list_listitem,
					parent, false);
			viewHolder = new DrinksListFragment.ViewHolder();
			ViewUtils.injectViewsAndClicks(viewHolder, view, addToCartClickListener);

			viewHolder.numberController = new NumberController(viewHolder.goodsNumberEdit,
					viewHolder.goodsNumberSubtraction, viewHolder.goodsNumberPlus);
			viewHolder.numberController.setOnNumberChangedListener(numberChangedListener);
			view.setTag(viewHolder);
		} else {
			viewHolder = (DrinksListFragment.ViewHolder) view.getTag();
		}

		final Goods goodsItem = (Goods) DrinksManager.getInstance().drinks.get(position);

		// 图片
		ImageLoader.getInstance().displayImage(goodsItem.picMain, viewHolder.goodsImg, DisplayOptionsProvider.getGoodsImageOptions());
		// 商品名
		viewHolder.goodsTitle.setText(goodsItem.name);
		// 简介
		viewHolder.goodsDescription.setText(goodsItem.description);

		// 单价
		final SpannableStringBuilder spanBuilder = new SpannableStringBuilder();
		spanBuilder.append(Double.toString(goodsItem.price)).append("/");

		// length marks where the unit begins, so only the unit gets the 14dp size. For example,
		// "3.5/" has length 4, so the span runs from index 4 to the end.
		int length = spanBuilder.length();
		spanBuilder.append(goodsItem.unit);
		spanBuilder.setSpan(new AbsoluteSizeSpan(14, true), length, spanBuilder.length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		viewHolder.goodsNumberEdit.setText(Integer.toString(goodsItem.number));

		viewHolder.goodsPrice.setText(spanBuilder);

		// Gives the controller this row's position, so its changes write to the matching drinks
		// entry.
		viewHolder.numberController.onGetView(position);

		// The add-to-cart listener reads this tag to choose the drink.
		viewHolder.addToCart.setTag(position);

		return view;
	}

}

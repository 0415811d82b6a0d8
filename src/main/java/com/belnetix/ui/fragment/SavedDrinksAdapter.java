/*
 * Adapter for the saved drinks list, reading rows from DrinksManager's savedDrinks with the
 * fragment's savedCount as the row count. Each row has a NumberController for choosing a quantity,
 * capped at the stored amount, and an add-to-cart view whose click starts a payment through
 * PayDrinksClickListener. The list's touch listener and the number listener share
 * activeNumberController, so any touch on the list clears focus from the field being edited.
 */
package com.belnetix.ui.fragment;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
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
import com.belnetix.model.SavedDrinks;
import com.belnetix.widget.component.NumberController;

import r.lib.util.AppContext;

/**
 * 这是一个选酒列表的适配器.
 */
final class SavedDrinksAdapter extends BaseAdapter {
	/**
	 * Shared by all rows; it saves the chosen number and rebinds the affected row.
	 */
	private NumberController.OnNumberChangedListener numberChangedListener;
	private View.OnClickListener addToCartClickListener;
	final SavedDrinksListFragment savedDrinksFragment;
	/**
	 * Set by SavedDrinksNumberListener when a field enters editing, and read by
	 * SavedDrinksTouchListener to clear its focus.
	 */
	NumberController activeNumberController;
	
	public SavedDrinksAdapter(SavedDrinksListFragment fragment) {
		this.numberChangedListener = new SavedDrinksNumberListener(this);
		this.addToCartClickListener = new PayDrinksClickListener(this);
        this.savedDrinksFragment = fragment;
		// The fragment's listView must already exist when this adapter is constructed.
		savedDrinksFragment.listView.setOnTouchListener(new SavedDrinksTouchListener(this, fragment));
	}

	@Override
	public final int getCount() {
		// The count comes from the fragment's savedCount, not from the manager list's size.
		return savedDrinksFragment.savedCount;
	}

	@Override
	public final Object getItem(int position) {
		return (SavedDrinks) DrinksManager.getInstance().savedDrinks.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		SavedDrinksListFragment.ViewHolder holder;
		// A view without a holder tag is treated like a fresh row and inflated again.
		if (convertView == null || convertView.getTag() == null) {
			View root = LayoutInflater.from(AppContext.getContext()).inflate(R.layout.item_selected_drinks_list, parent, false);
			holder = new SavedDrinksListFragment.ViewHolder();
			// The click listener is passed in here so the injected click views, including
			// addToCart, reach PayDrinksClickListener.
			ViewUtils.injectViewsAndClicks(holder, root, addToCartClickListener);
			holder.numberController = new NumberController(holder.goodsNumberEdit, holder.goodsNumberSubtraction, holder.goodsNumberPlus);
			holder.numberController.setOnNumberChangedListener(numberChangedListener);
			root.setTag(holder);
			convertView = root;
		} else {
			holder = (SavedDrinksListFragment.ViewHolder) convertView.getTag();
		}

		SavedDrinks savedDrinks = (SavedDrinks) DrinksManager.getInstance().savedDrinks.get(position);
		ImageLoader.getInstance().displayImage(savedDrinks.getPicMain(), holder.goodsImg, DisplayOptionsProvider.getGoodsOptions());
		holder.goodsTitle.setText(savedDrinks.getName());
		holder.goodsDescription.setText(savedDrinks.getDescription());
		// The label is the stored number followed by the unit in a smaller 14dip font; for
		// example, number 3 with unit "btl" shows "3btl" with "btl" small.
		SpannableStringBuilder priceText = new SpannableStringBuilder();
		priceText.append(Integer.toString(savedDrinks.getNumber()));
		int start = priceText.length();
		priceText.append(savedDrinks.getUnit());
		priceText.setSpan(new AbsoluteSizeSpan(14, true), start, priceText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		holder.goodsNumberEdit.setText(Integer.toString(savedDrinks.getTempNumber()));
		holder.goodsPrice.setText(priceText);
		// The controller is told its row position, which comes back as mc_position in onChange.
		holder.numberController.onGetView(position);
		// The chosen quantity cannot go above the stored number.
		holder.numberController.setMax(savedDrinks.getNumber());
		holder.addToCart.setTag(position);

		return convertView;
	}
}

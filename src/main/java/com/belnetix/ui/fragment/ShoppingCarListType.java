/*
 * Binds each shopping cart row and wires its controls to one shared set of listeners owned by this
 * object. The quantity field, checkbox, plus and minus buttons and delete button each carry the
 * row position in their tag, and the listeners read that tag to find their item. Two flags
 * coordinate with the listeners. suppressCheckEvents lets programmatic checkbox updates pass
 * without changing the totals. focusPending, set by QuantityTextWatcher, makes the next bound row
 * take focus after a quantity edit.
 */
package com.belnetix.ui.fragment;

import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import r.lib.util.ConfigStore;

import belnetix.base.ui.DisplayOptionsProvider;
import belnetix.base.ui.ViewUtils;
import belnetix.base.model.ListItem;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.belnetix.R;
import com.belnetix.model.ShoppinCarItem;
import com.belnetix.widget.component.RRefreshableAdapterView;

final class ShoppingCarListType extends RRefreshableAdapterView.ListType {
	final ShoppingCarFragment fragment;
	
	/**
	 * One instance of each listener serves every row; each finds its row through the view's tag.
	 */
	private View.OnFocusChangeListener focusListener;
	private View.OnTouchListener touchListener;
	private TextWatcher textWatcher;
	private CompoundButton.OnCheckedChangeListener checkedListener;
	
	ShoppingCarListType(ShoppingCarFragment f) {
		focusListener = new QuantityFocusListener(this);
		touchListener = new QuantityTouchListener(this);
		textWatcher = new QuantityTextWatcher(this);
		checkedListener = new SelectionCheckListener(this);
		fragment = f;
	}
	
	@Override
	public View getListItemView(int position, View view, ViewGroup parent, ListItem item) {
		ShoppingCarFragment.ListViewHolder holder;
		
		// A view with no tag is replaced by a fresh one, so the else branch only reads views that
		// carry a tag.
		if (view == null || view.getTag() == null) {
			view = LayoutInflater.from(fragment.getContext()).inflate(
					R.layout.fragment_shopping_shopping_carl_allitem, parent, false);
			holder = new ShoppingCarFragment.ListViewHolder();
			ViewUtils.injectViewsAndClicks(holder, view, fragment);
			
			// The row content is widened to the configured screen width, or 0 if none is stored,
			// and swipeWidth holds the negated left-margin dimension.
			final LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) holder.layout.getLayoutParams();
			Integer width = (Integer)ConfigStore.getValue("app.configure", fragment.getActivity().getApplicationContext(), "app.screen.width", 0);
			lp.width = width;
			holder.layout.setLayoutParams(lp);
			
			fragment.swipeWidth = -(int)fragment.getResources().getDimension(R.dimen.scar_item_margin_left);
			
			holder.listSelector.setOnCheckedChangeListener(checkedListener);
			holder.goodsNumberPlus.setOnClickListener(fragment);
			holder.goodsNumberSubtraction.setOnClickListener(fragment);
			holder.goodsNumberEdit.addTextChangedListener(textWatcher);
			holder.goodsNumberEdit.setOnTouchListener(touchListener);
			holder.goodsNumberEdit.setOnFocusChangeListener(focusListener);
			
			view.setTag(holder);
		} else {
			holder = (ShoppingCarFragment.ListViewHolder) view.getTag();
		}
		
		// Rows are recycled, so the swipe handler and a zero left margin are applied again on each
		// bind, removing any offset left from another position.
		holder.layout.setOnTouchListener(fragment.swipeTouchHandler);
		
		LinearLayout.LayoutParams lp2 = (LinearLayout.LayoutParams)holder.layout.getLayoutParams();
		lp2.leftMargin = 0;
		holder.layout.setLayoutParams(lp2);
		// Position tags are refreshed on each bind because a recycled row may have shown another
		// item.
		holder.deleteBtn.setTag(position);
		holder.goodsNumberEdit.clearFocus();
		holder.listSelector.setTag(position);
		holder.goodsNumberSubtraction.setTag(position);
		holder.goodsNumberPlus.setTag(position);
		holder.goodsNumberEdit.setTag(position);
		
		ShoppinCarItem item0 = (ShoppinCarItem) item;
		String number = Integer.toString(item0.number);
		// the shared watcher would write this row's number into the row being edited
		holder.goodsNumberEdit.removeTextChangedListener(textWatcher);
		holder.goodsNumberEdit.setText(number);
		holder.goodsNumberEdit.addTextChangedListener(textWatcher);
		holder.goodsPrice.setText(Double.toString(item0.price));
		holder.goodsTitle.setText(item0.name);
		
		// The stock text shows on-sale when the quantity does not exceed totalNumber.
		holder.storageStateTxt.setText(
				item0.number <= item0.totalNumber ? 
						fragment.getResources().getString(R.string.scar_item_isOnsale):
						fragment.getResources().getString(R.string.scar_item_notOnsale));
		// The row total is price times number as a double; for example, 2.5 times 3 shows 7.5.
		holder.totalPrice.setText(Double.toString(item0.price * item0.number));
		
		// the check listener ignores this programmatic state change
		suppressCheckEvents = true;
		holder.listSelector.setChecked(item0.selected);
		suppressCheckEvents = false;
		
		ImageLoader.getInstance().displayImage(item0.picMain, holder.scarImage, DisplayOptionsProvider.goodsImageOptions());
		
		// The row matching swipedPosition, or the first row bound while focusPending is set, takes
		// focus and becomes the swiped row, with its cursor placed after the number.
		if (fragment.swipedPosition == position || focusPending) {
			holder.goodsNumberEdit.requestFocus();
			fragment.swipedPosition = position;
			focusPending = false;
			
			holder.goodsNumberEdit.setSelection(number.length());
		}
		
		return view;
	}
	
	/**
	 * Set and cleared around setChecked in getListItemView; SelectionCheckListener also clears it
	 * when it skips an event.
	 */
	boolean suppressCheckEvents;
	boolean focusPending;
}

/*
 * Applies a typed quantity to the shopping cart item whose row was last touched, then updates the
 * selection totals and refreshes that row.
 */
package com.belnetix.ui.fragment;

import android.text.Editable;
import android.text.TextWatcher;

import com.belnetix.model.ShoppinCarItem;

final class QuantityTextWatcher implements TextWatcher {
	final ShoppingCarListType owner;
	QuantityTextWatcher(ShoppingCarListType listType) {
		owner = listType;
	}

	@Override
	public void afterTextChanged(Editable s) {
		// swipedPosition is set by QuantityTouchListener when a touch ends and is reset to -1
		// here, so only edits that follow a touch are applied.
		int position = owner.fragment.swipedPosition;
		if (position >= 0) {
			// Text that does not parse, such as an empty field, falls back to 1.
			int num = 1;
			try {
				num = Integer.valueOf(s.toString());
			} catch (NumberFormatException nfe) {
				//not input number or number too large.
			}
			
			ShoppinCarItem item = (ShoppinCarItem)owner.fragment.adapterView.getItemAt(owner.fragment.swipedPosition);
			// Quantities are capped at totalNumber: typing 12 when totalNumber is 5 stores 5. A
			// negative value becomes 1.
			if (num > item.totalNumber) {
				num = item.totalNumber;
			} else if (num < 0) {
				num = 1;
			}
			item.number = num;
			owner.fragment.countSelectedItems();
			
			owner.fragment.swipedPosition = -1;
			// Setting focusPending makes getListItemView give focus back to the refreshed row's
			// field.
			owner.focusPending = true;
			owner.fragment.adapterView.refreshItemView(position, 1);
		}
	}
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}
	@Override
	public void onTextChanged(CharSequence s, int start, int before,
			int count) {
	}
}

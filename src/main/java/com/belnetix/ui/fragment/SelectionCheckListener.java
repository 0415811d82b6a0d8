/*
 * Keeps an item's selected flag and the fragment's displayed count and total price in step when a
 * row's checkbox is toggled.
 */
package com.belnetix.ui.fragment;

import android.widget.CompoundButton;

import java.math.BigDecimal;

import com.belnetix.model.ShoppinCarItem;

final class SelectionCheckListener implements CompoundButton.OnCheckedChangeListener {
	final ShoppingCarListType owner;
	SelectionCheckListener(ShoppingCarListType listType) {
		owner = listType;
	}
	
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// getListItemView sets this flag around its own setChecked call; the first event after
		// that is skipped, and the flag is cleared here.
		if (owner.suppressCheckEvents) {
			owner.suppressCheckEvents = false;
			return;
		}
		
		Integer position = (Integer)buttonView.getTag();
		ShoppinCarItem item = (ShoppinCarItem)owner.fragment.adapterView.getItemAt(position);
		item.selected = isChecked;
		
		BigDecimal price;
		
		// The count and total are read back from their text views, so both must hold parseable
		// numbers. The count moves by one and the total by number times price. For example, 2
		// items at 3.5 add 7.0 to a shown total of 10, giving 17.0; BigDecimal keeps the shown sum
		// free of binary rounding.
		if (isChecked) {
			int num = Integer.valueOf(owner.fragment.countText.getText().toString()) + 1;
			owner.fragment.countText.setText(Integer.toString(num));
			
			price = new BigDecimal(owner.fragment.totalPriceText.getText().toString()).add(BigDecimal.valueOf(item.number).multiply(BigDecimal.valueOf(item.price)));
			owner.fragment.totalPriceText.setText(price.toPlainString());
		} else {
			int num = Integer.valueOf(owner.fragment.countText.getText().toString()) - 1;
			owner.fragment.countText.setText(Integer.toString(num));
			
			price = new BigDecimal(owner.fragment.totalPriceText.getText().toString()).subtract(BigDecimal.valueOf(item.number).multiply(BigDecimal.valueOf(item.price)));
			owner.fragment.totalPriceText.setText(price.toPlainString());
		}
	}
}

/*
 * Holds a saved-goods entry: number text, store name, type code and unit, with getters and
 * setters. The number is kept as a String, so any numeric use needs the caller to parse it.
 * applyValues is empty and leaves loaded values unchanged.
 */
package com.belnetix.model;

import belnetix.base.model.BaseEntity;
import belnetix.base.model.ListItem;

public class SavedGoods extends BaseEntity implements ListItem {
	private String number;
	private String storeName;
	private int type;
	private String unit;
	@Override
	public void applyValues(Object source) {
	}
	public String getNumber() {
		return number;
	}
	public String getStoreName() {
		return storeName;
	}
	public int getType() {
		return type;
	}
	public String getUnit() {
		return unit;
	}
	public void setNumber(String number) {
		this.number = number;
	}
	public void setStoreName(String storeName) {
		this.storeName = storeName;
	}
	public void setType(int type) {
		this.type = type;
	}
	public void setUnit(String unit) {
		this.unit = unit;
	}
}

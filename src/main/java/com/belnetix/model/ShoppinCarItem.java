/*
 * Models one cart line with its ids, name, picture, price and quantity.
 */
package com.belnetix.model;

import belnetix.base.model.BaseEntity;
import belnetix.base.model.ListItem;

public class ShoppinCarItem extends BaseEntity implements ListItem {
	public String shoppingCarItemId;
	public String id;
	public String goodsId;
	public String name;
	public String picMain;
	public int totalNumber;
	public int number = 1;
	public double price;
	public transient int tempNumber;
	// 选中状态只是临时数据，不参与序列化
	public transient boolean selected;

	@Override
	public void applyValues(Object source) {
		// Seeds the transient tempNumber from number so both start equal; later edits to one do
		// not change the other.
		tempNumber = number;
	}
}

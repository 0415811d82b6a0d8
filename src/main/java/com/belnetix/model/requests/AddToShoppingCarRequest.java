/*
 * Session-bound request for /client/goodsOrder/addShopCart naming one goods item, the shop, a
 * table number and an amount, all set once through the constructor with no setters afterwards.
 */
package com.belnetix.model.requests;

import belnetix.base.model.BaseLoginRequest;
import belnetix.base.network.ApiHelper;

public class AddToShoppingCarRequest extends BaseLoginRequest {
	
	public String goodsId;
	public String shopId;
	public int tableNumber; //桌号
	public int amount; //数量

	public AddToShoppingCarRequest(String sessionCode, String goodsId, String shopId, int tableNumber, int amount) {
		super(sessionCode);
		this.goodsId = goodsId;
		this.shopId = shopId;
		this.tableNumber = tableNumber;
		this.amount = amount;
	}

	@Override
	public String getUrl() {
		return ApiHelper.getInstance().prefixBaseUrl("/client/goodsOrder/addShopCart");
	}
}

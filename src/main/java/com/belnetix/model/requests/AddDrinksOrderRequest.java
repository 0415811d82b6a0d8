/*
 * Session-bound request for /client/goodsOrder/addDrinksOrder whose constructor fills every field
 * at once, so it has no setters; tableNumber is an int and requestJson is an already-serialized
 * string.
 */
package com.belnetix.model.requests;

import belnetix.base.model.BaseLoginRequest;
import belnetix.base.network.ApiHelper;

public class AddDrinksOrderRequest extends BaseLoginRequest {
	
	public int tableNumber;
	public String shopId;
	public String requestJson;

	public AddDrinksOrderRequest(String sessionCode, int tableNumber, String shopId,
			String requestJson) {
		super(sessionCode);
		this.tableNumber = tableNumber;
		this.shopId = shopId;
		this.requestJson = requestJson;
	}

	@Override
	public String getUrl() {
		return ApiHelper.getInstance().prefixBaseUrl("/client/goodsOrder/addDrinksOrder");
	}
}

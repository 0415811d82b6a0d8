/*
 * Session-bound request for /client/goodsOrder/delShopCart naming one cart entry by
 * shoppingCarItemId; the id is stored unchecked, so an empty or null id is passed along.
 */
package com.belnetix.model.requests;

import belnetix.base.model.BaseLoginRequest;
import belnetix.base.network.ApiHelper;

public class DeleteShoppingCarItemRequest extends BaseLoginRequest {
	
	public String shoppingCarItemId;

	public DeleteShoppingCarItemRequest(String sessionCode, String shoppingCarItemId) {
		super(sessionCode);
		this.shoppingCarItemId = shoppingCarItemId;
	}

	@Override
	public String getUrl() {
		return ApiHelper.getInstance().prefixBaseUrl("/client/goodsOrder/delShopCart");
	}
}

/*
 * Paged, session-bound request with no fields of its own that only supplies the
 * /client/goodsOrder/listShopCart URL to DefPagedRequest.
 */
package com.belnetix.model.requests;

import belnetix.base.model.DefPagedRequest;
import belnetix.base.network.ApiHelper;

public class ShoppingCartListRequest extends DefPagedRequest {

	public ShoppingCartListRequest(String sessionCode) {
		super(sessionCode);
	}

	@Override
	public String getUrl() {
		return ApiHelper.getInstance().prefixBaseUrl("/client/goodsOrder/listShopCart");
	}
}

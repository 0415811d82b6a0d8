/*
 * Session-bound request carrying one requestJson string to /client/goodsOrder/addOrderShop, the
 * path GenOrderRequest also uses, but without a shopId field.
 */
package com.belnetix.model.requests;

import belnetix.base.model.BaseLoginRequest;
import belnetix.base.network.ApiHelper;

public class GoPayGoodsRequest extends BaseLoginRequest {
	
	public String requestJson;

	public GoPayGoodsRequest(String sessionCode, String requestJson) {
		super(sessionCode);
		this.requestJson = requestJson;
	}

	@Override
	public String getUrl() {
		return ApiHelper.getInstance().prefixBaseUrl("/client/goodsOrder/addOrderShop");
	}
}

/*
 * Session-bound request for /client/goodsOrder/addOrderShop, the same path GoPayGoodsRequest uses;
 * requestJson comes through the constructor, while shopId is optional and set by a chained setter.
 */
package com.belnetix.model.requests;

import belnetix.base.model.BaseLoginRequest;
import belnetix.base.network.ApiHelper;

public class GenOrderRequest extends BaseLoginRequest {
	
	public String shopId;
	public String requestJson; //标准化请求参数

	public GenOrderRequest(String sessionCode, String requestJson) {
		super(sessionCode);
		this.requestJson = requestJson;
	}

	@Override
	public String getUrl() {
		return ApiHelper.getInstance().prefixBaseUrl("/client/goodsOrder/addOrderShop");
	}
	
	public GenOrderRequest setShopId(String shopId) {
		this.shopId = shopId;
		return this;
	}
}

/*
 * Extends BaseLoginGetRequest rather than BaseLoginRequest and targets /client/goodsOrder/scanKea;
 * shopId is set once in the constructor and has no setter.
 */
package com.belnetix.model.requests;

import belnetix.base.model.BaseLoginGetRequest;
import belnetix.base.network.ApiHelper;

/**
 * 进店请求需要传递参数shopId
 */
public class DrinksRequest extends BaseLoginGetRequest {
	
	public String shopId;

	public DrinksRequest(String sessionCode, String shopId) {
		super(sessionCode);
		this.shopId = shopId;
	}

	@Override
	public String getUrl() {
		return ApiHelper.getInstance().prefixBaseUrl("/client/goodsOrder/scanKea");
	}
}

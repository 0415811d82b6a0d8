/*
 * Session-bound request for /client/goodsOrder/orderbycode that carries one order code, fixed
 * through the constructor and left unchecked.
 */
package com.belnetix.model.requests;

import belnetix.base.model.BaseLoginRequest;
import belnetix.base.network.ApiHelper;

public class OrderDetailRequest extends BaseLoginRequest {

	public String code;

	public OrderDetailRequest(String sessionCode, String code) {
		super(sessionCode);
		this.code = code;
	}

	@Override
	public String getUrl() {
		return ApiHelper.getInstance().prefixBaseUrl("/client/goodsOrder/orderbycode");
	}
}

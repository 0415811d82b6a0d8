/*
 * Session-bound request for /client/goodsOrder/payorder; its private code is set only by the
 * chained setCode, so it is null until that runs.
 */
package com.belnetix.model.requests;

import belnetix.base.model.BaseLoginRequest;
import belnetix.base.network.ApiHelper;

public class PayOrderRequest extends BaseLoginRequest {
	
	private String code; //订单编号

	public PayOrderRequest(String sessionCode) {
		super(sessionCode);
	}

	@Override
	public String getUrl() {
		return ApiHelper.getInstance().prefixBaseUrl("/client/goodsOrder/payorder");
	}
	
	public PayOrderRequest setCode(String code) {
		this.code = code;
		return this;
	}
}

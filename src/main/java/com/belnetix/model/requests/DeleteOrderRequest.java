/*
 * Session-bound request for /client/goodsOrder/delorder; codes is a single String taken as passed,
 * with no splitting or checking here.
 */
package com.belnetix.model.requests;

import belnetix.base.model.BaseLoginRequest;
import belnetix.base.network.ApiHelper;

public class DeleteOrderRequest extends BaseLoginRequest {
	
	public String codes;

	public DeleteOrderRequest(String sessionCode, String codes) {
		super(sessionCode);
		this.codes = codes;
	}

	@Override
	public String getUrl() {
		return ApiHelper.getInstance().prefixBaseUrl("/client/goodsOrder/delorder");
	}
}

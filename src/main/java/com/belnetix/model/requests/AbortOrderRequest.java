/*
 * Request object tied to a session code that targets the /client/goodsOrder/upOrderType endpoint
 * and carries one order code in its code field.
 */
package com.belnetix.model.requests;

import belnetix.base.model.BaseLoginRequest;
import belnetix.base.network.ApiHelper;

public class AbortOrderRequest extends BaseLoginRequest {
	
	public String code;
	
	public AbortOrderRequest(String sessionCode, String orderCode) {
		super(sessionCode);
		this.code = orderCode;
	}

	@Override
	public String getUrl() {
		return ApiHelper.getInstance().prefixBaseUrl("/client/goodsOrder/upOrderType");
	}
}

/*
 * Paged, session-bound request for /client/goodsOrder/orderlist; the constructor requires both an
 * int type and a carNumber, and it does not check carNumber for null.
 */
package com.belnetix.model.requests;

import belnetix.base.model.DefPagedRequest;
import belnetix.base.network.ApiHelper;

public class OrderListRequest extends DefPagedRequest {
	
	public int type;
	public String carNumber;

	public OrderListRequest(String sessionCode, int type, String carNumber) {
		super(sessionCode);
		this.type = type;
		this.carNumber = carNumber;
	}

	@Override
	public String getUrl() {
		return ApiHelper.getInstance().prefixBaseUrl("/client/goodsOrder/orderlist");
	}
}

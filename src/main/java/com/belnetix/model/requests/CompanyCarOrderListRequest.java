/*
 * Paged, session-bound request for /client/goodsOrder/cpOrder with an optional carNumber set
 * through a chained setter.
 */
package com.belnetix.model.requests;

import belnetix.base.model.DefPagedRequest;
import belnetix.base.network.ApiHelper;

import com.squareup.okhttp.Request;

public class CompanyCarOrderListRequest extends DefPagedRequest {
	
	public String carNumber;

	public CompanyCarOrderListRequest(String sessionCode) {
		super(sessionCode);
	}

	/**
	 * Replaces the inherited getRequest with an explicit POST whose body is
	 * ApiHelper.buildQuery(this); the body is built at each call, so it reflects the object as it
	 * is then.
	 */
	@Override
	public Request getRequest() {
		return new Request.Builder()
			.url(getUrl())
			.post(ApiHelper.getInstance().buildQuery(this))
			.build();
	}

	@Override
	public String getUrl() {
		return ApiHelper.getInstance().prefixBaseUrl("/client/goodsOrder/cpOrder");
	}
	
	public CompanyCarOrderListRequest setCarNumber(String carNumber) {
		this.carNumber = carNumber;
		return this;
	}
}

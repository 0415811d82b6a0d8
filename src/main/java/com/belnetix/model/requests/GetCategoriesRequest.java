/*
 * Session-bound request with no fields of its own, whose /client/mall/goodsCate URL is prefixed by
 * RequestParamEncoder instead of ApiHelper.
 */
package com.belnetix.model.requests;

import belnetix.base.model.BaseLoginGetRequest;

import r.lib.network.RequestParamEncoder;

public class GetCategoriesRequest extends BaseLoginGetRequest {

	public GetCategoriesRequest(String sessionCode) {
		super(sessionCode);
	}

	@Override
	public String getUrl() {
		return RequestParamEncoder.getInstance().prefixBaseUrl("/client/mall/goodsCate");
	}
}

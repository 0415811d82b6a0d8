/*
 * Session-bound request with no fields of its own; it only supplies the /client/mall/partAdv URL
 * to its parent class.
 */
package com.belnetix.model.requests;

import belnetix.base.model.BaseLoginGetRequest;
import belnetix.base.network.ApiHelper;

public class GetShopBodyAdRequest extends BaseLoginGetRequest {

	public GetShopBodyAdRequest(String sessionCode) {
		super(sessionCode);
	}

	@Override
	public String getUrl() {
		return ApiHelper.getInstance().prefixBaseUrl("/client/mall/partAdv");
	}
}

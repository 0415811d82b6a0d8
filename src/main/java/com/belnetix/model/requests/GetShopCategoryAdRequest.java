/*
 * Session-bound request with no extra fields that only supplies the /client/mall/mallAdv URL;
 * GetShopBodyAdRequest differs from it only in its path.
 */
package com.belnetix.model.requests;

import belnetix.base.model.BaseLoginGetRequest;
import belnetix.base.network.ApiHelper;

public class GetShopCategoryAdRequest extends BaseLoginGetRequest {

	public GetShopCategoryAdRequest(String sessionCode) {
		super(sessionCode);
	}

	@Override
	public String getUrl() {
		return ApiHelper.getInstance().prefixBaseUrl("/client/mall/mallAdv");
	}
}

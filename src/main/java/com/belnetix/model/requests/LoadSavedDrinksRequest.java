/*
 * Session-bound request for /client/user/storeInfo that carries one shopId, set in the constructor
 * with no setter and no checks.
 */
package com.belnetix.model.requests;

import belnetix.base.model.BaseLoginRequest;
import belnetix.base.network.ApiHelper;

public class LoadSavedDrinksRequest extends BaseLoginRequest {
	
	public String shopId;

	public LoadSavedDrinksRequest(String sessionCode, String shopId) {
		super(sessionCode);
		this.shopId = shopId;
	}

	@Override
	public String getUrl() {
		return ApiHelper.getInstance().prefixBaseUrl("/client/user/storeInfo");
	}
}

/*
 * Session-bound request with no fields of its own that only names the /client/upkeeps/category URL
 * to its BaseLoginRequest parent.
 */
package com.belnetix.model.requests;

import belnetix.base.model.BaseLoginRequest;
import belnetix.base.network.ApiHelper;

public class LoadMaintenanceItemRequest extends BaseLoginRequest {

	public LoadMaintenanceItemRequest(String sessionCode) {
		super(sessionCode);
	}

	@Override
	public String getUrl() {
		return ApiHelper.getInstance().prefixBaseUrl("/client/upkeeps/category");
	}
}

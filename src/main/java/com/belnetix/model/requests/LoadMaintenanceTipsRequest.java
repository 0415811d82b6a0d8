/*
 * Session-bound request with no fields of its own; it extends BaseLoginGetRequest and only
 * supplies the /client/upkeeps/descriptionInfo URL.
 */
package com.belnetix.model.requests;

import belnetix.base.model.BaseLoginGetRequest;
import belnetix.base.network.ApiHelper;

public class LoadMaintenanceTipsRequest extends BaseLoginGetRequest {
	
	public LoadMaintenanceTipsRequest(String sessionCode) {
		super(sessionCode);
	}

	@Override
	public String getUrl() {
		return ApiHelper.getInstance().prefixBaseUrl("/client/upkeeps/descriptionInfo");
	}
}

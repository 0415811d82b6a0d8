/*
 * Session-bound request for /client/upkeeps/orderbycode that carries one id string, stored exactly
 * as the constructor receives it.
 */
package com.belnetix.model.requests;

import belnetix.base.model.BaseLoginRequest;
import belnetix.base.network.ApiHelper;

public class MaintenanceRecordDetailRequest extends BaseLoginRequest {

	public String id;

	public MaintenanceRecordDetailRequest(String sessionCode, String id) {
		super(sessionCode);
		this.id = id;
	}

	@Override
	public String getUrl() {
		return ApiHelper.getInstance().prefixBaseUrl("/client/upkeeps/orderbycode");
	}
}

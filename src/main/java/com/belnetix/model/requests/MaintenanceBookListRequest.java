/*
 * Paged request on a DefPagedPostRequest parent for /client/upkeeps/history; reserveStatus is an
 * int set by a chained setter and stays 0 if never set.
 */
package com.belnetix.model.requests;

import belnetix.base.model.DefPagedPostRequest;
import belnetix.base.network.ApiHelper;

public class MaintenanceBookListRequest extends DefPagedPostRequest {
	
	public int reserveStatus;

	public MaintenanceBookListRequest(String sessionCode) {
		super(sessionCode);
	}

	@Override
	public String getUrl() {
		return ApiHelper.getInstance().prefixBaseUrl("/client/upkeeps/history");
	}
	
	public MaintenanceBookListRequest setReserveStatus(int reserveStatus) {
		this.reserveStatus = reserveStatus;
		return this;
	}
}

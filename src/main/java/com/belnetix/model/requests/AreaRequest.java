/*
 * Builds a POST to /client/other/getArea with no session code: it implements RequestHolder
 * directly, and getRequest encodes this object through ApiHelper.buildQuery.
 */
package com.belnetix.model.requests;

import belnetix.base.network.ApiHelper;
import belnetix.base.network.RequestHolder;

import com.squareup.okhttp.Request;

public class AreaRequest implements RequestHolder {
	
	public String areaId;

	public AreaRequest(String areaId) {
		this.areaId = areaId;
	}

	@Override
	public Request getRequest() {
		return new Request.Builder()
			.url(getUrl())
			.post(ApiHelper.getInstance().buildQuery(this))
			.build();
	}

	@Override
	public String getUrl() {
		return ApiHelper.getInstance().prefixBaseUrl("/client/other/getArea");
	}
	
	/**
	 * An areaId of 12 gives AreaRequest{areaId='12'}, and a null areaId prints as null.
	 */
	@Override
	public String toString() {
		return "AreaRequest{"
				+ "areaId='" + areaId + '\''
				+ '}';
	}
}

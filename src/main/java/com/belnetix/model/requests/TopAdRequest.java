/*
 * Builds a parameterless GET to /client/other/adv: it implements RequestHolder directly, has no
 * fields and carries no session code.
 */
package com.belnetix.model.requests;

import belnetix.base.network.ApiHelper;
import belnetix.base.network.RequestHolder;

import com.squareup.okhttp.Request;

public class TopAdRequest implements RequestHolder {

	@Override
	public Request getRequest() {
		return new Request.Builder()
		.url(getUrl())
		.get()
		.build();
	}

	@Override
	public String getUrl() {
		return ApiHelper.getInstance().prefixBaseUrl("/client/other/adv");
	}
}

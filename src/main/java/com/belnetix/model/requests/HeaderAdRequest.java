/*
 * Builds a GET to /client/other/topadvs with no session code, putting an optional adCategoryId
 * into the URL through ApiHelper.buildQueryString.
 */
package com.belnetix.model.requests;

import belnetix.base.network.ApiHelper;
import belnetix.base.network.RequestHolder;

import com.squareup.okhttp.Request;

public class HeaderAdRequest implements RequestHolder {
	
	public String adCategoryId;

	public HeaderAdRequest() {}

	@Override
	public Request getRequest() {
		// The query string is appended exactly as returned; no '?' or '&' is added here.
		return new Request.Builder()
				.url(new StringBuilder(getUrl()).append(ApiHelper.getInstance().buildQueryString(this)).toString())
				.get()
				.build();
	}

	@Override
	public String getUrl() {
		return ApiHelper.getInstance().prefixBaseUrl("/client/other/topadvs");
	}
	
	public HeaderAdRequest setAdCategoryId(String adCategoryId) {
		this.adCategoryId = adCategoryId;
		return this;
	}
}

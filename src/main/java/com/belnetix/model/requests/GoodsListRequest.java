/*
 * Paged, session-bound request for /client/goodsOrder/goodslist with an optional categoryId set
 * through a chained setter; without that call, categoryId stays null.
 */
package com.belnetix.model.requests;

import belnetix.base.model.DefPagedRequest;
import belnetix.base.network.ApiHelper;

public class GoodsListRequest extends DefPagedRequest {
	
	public String categoryId;

	public GoodsListRequest(String sessionCode) {
		super(sessionCode);
	}

	@Override
	public String getUrl() {
		return ApiHelper.getInstance().prefixBaseUrl("/client/goodsOrder/goodslist");
	}
	
	public GoodsListRequest setCategoryId(String categoryId) {
		this.categoryId = categoryId;
		return this;
	}
}

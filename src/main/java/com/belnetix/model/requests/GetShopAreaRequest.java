/*
 * Session-bound request for /client/other/shopInfo; shopId is private and reachable only through
 * the chained setShopId, so it stays null until that setter is called.
 */
package com.belnetix.model.requests;

import belnetix.base.model.BaseLoginGetRequest;
import belnetix.base.network.ApiHelper;

/**
 * 获取商圈信息的请求，需要传递参数shopId
 */
public class GetShopAreaRequest extends BaseLoginGetRequest {
	
	private String shopId;

	public GetShopAreaRequest(String sessionCode) {
		super(sessionCode);
	}

	@Override
	public String getUrl() {
		return ApiHelper.getInstance().prefixBaseUrl("/client/other/shopInfo");
	}
	
	public GetShopAreaRequest setShopId(String shopId) {
		this.shopId = shopId;
		return this;
	}
}

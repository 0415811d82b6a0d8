/*
 * Session-bound request for /client/goodsOrder/addCareOrder whose carNumber, goodsId and shopId
 * are filled after construction by chained setters; GenWashOrderRequest has the same shape but
 * another endpoint.
 */
package com.belnetix.model.requests;

import belnetix.base.model.BaseLoginRequest;
import belnetix.base.network.ApiHelper;

public class GenCareOrderRequest extends BaseLoginRequest {
	
	public String carNumber;
	public String goodsId;
	public String shopId;

	/**
	 * Only the session code is set here; fields left unset stay null.
	 */
	public GenCareOrderRequest(String sessionCode) {
		super(sessionCode);
	}

	@Override
	public String getUrl() {
		return ApiHelper.getInstance().prefixBaseUrl("/client/goodsOrder/addCareOrder");
	}
	
	public GenCareOrderRequest setCarNumber(String carNumber) {
		this.carNumber = carNumber;
		return this;
	}
	
	public GenCareOrderRequest setGoodsId(String goodsId) {
		this.goodsId = goodsId;
		return this;
	}
	
	public GenCareOrderRequest setShopId(String shopId) {
		this.shopId = shopId;
		return this;
	}
}

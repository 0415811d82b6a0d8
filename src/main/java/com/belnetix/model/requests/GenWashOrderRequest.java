/*
 * Session-bound request for /client/goodsOrder/scanOrder built like GenCareOrderRequest: the
 * constructor takes only the session code, and carNumber, goodsId and shopId come from setters
 * that return this.
 */
package com.belnetix.model.requests;

import belnetix.base.model.BaseLoginRequest;
import belnetix.base.network.ApiHelper;

public class GenWashOrderRequest extends BaseLoginRequest {
	
	public String carNumber;
	public String goodsId;
	public String shopId;

	/**
	 * Fields stay null until their setters run, so each unset field is null when the request is
	 * built.
	 */
	public GenWashOrderRequest(String sessionCode) {
		super(sessionCode);
	}

	@Override
	public String getUrl() {
		return ApiHelper.getInstance().prefixBaseUrl("/client/goodsOrder/scanOrder");
	}
	
	public GenWashOrderRequest setCarNumber(String carNumber) {
		this.carNumber = carNumber;
		return this;
	}
	
	public GenWashOrderRequest setGoodsId(String goodsId) {
		this.goodsId = goodsId;
		return this;
	}
	
	public GenWashOrderRequest setShopId(String shopId) {
		this.shopId = shopId;
		return this;
	}
}

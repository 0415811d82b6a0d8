/*
 * Extends BaseLoginGetRequest and targets /client/goodsOrder/scanGoods; goodsId is public and set
 * by the constructor, so callers may still change it before sending.
 */
package com.belnetix.model.requests;

import belnetix.base.model.BaseLoginGetRequest;
import belnetix.base.network.ApiHelper;

/**
 * 扫描商品二维码请求商品详情，需要传递参数goodsId
 */
public class GoodsDetailRequest extends BaseLoginGetRequest {
	
	public String goodsId;

	public GoodsDetailRequest(String sessionCode, String goodsId) {
		super(sessionCode);
		this.goodsId = goodsId;
	}

	@Override
	public String getUrl() {
		return ApiHelper.getInstance().prefixBaseUrl("/client/goodsOrder/scanGoods");
	}
}

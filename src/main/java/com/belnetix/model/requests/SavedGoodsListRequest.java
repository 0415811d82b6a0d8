/*
 * Paged request on a DefPagedPostRequest parent that adds no fields and only supplies the
 * /client/user/userArticle URL.
 */
package com.belnetix.model.requests;

import belnetix.base.model.DefPagedPostRequest;
import belnetix.base.network.ApiHelper;

/**
 * 收藏的商品列表
 */
public class SavedGoodsListRequest extends DefPagedPostRequest {

	public SavedGoodsListRequest(String sessionCode) {
		super(sessionCode);
	}

	@Override
	public String getUrl() {
		return ApiHelper.getInstance().prefixBaseUrl("/client/user/userArticle");
	}
}

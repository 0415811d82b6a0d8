/*
 * Session-bound request for /client/bbs/goods that carries a single topicId, set once by the
 * constructor without checks.
 */
package com.belnetix.model.requests;

import belnetix.base.model.BaseLoginRequest;
import belnetix.base.network.ApiHelper;

public class TopicGoodRequest extends BaseLoginRequest {
	
	public String topicId;

	public TopicGoodRequest(String sessionCode, String topicId) {
		super(sessionCode);
		this.topicId = topicId;
	}

	@Override
	public String getUrl() {
		return ApiHelper.getInstance().prefixBaseUrl("/client/bbs/goods");
	}
}

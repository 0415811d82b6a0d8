/*
 * Session-bound request for /client/user/msg/confirm that carries a single messageId, stored as
 * passed by the constructor.
 */
package com.belnetix.model.requests;

import belnetix.base.model.BaseLoginRequest;
import belnetix.base.network.ApiHelper;

public class ConfirmMessageRequest extends BaseLoginRequest {
	
	public String messageId;

	public ConfirmMessageRequest(String sessionCode, String messageId) {
		super(sessionCode);
		this.messageId = messageId;
	}

	@Override
	public String getUrl() {
		return ApiHelper.getInstance().prefixBaseUrl("/client/user/msg/confirm");
	}
}

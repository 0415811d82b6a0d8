/*
 * Session-bound request for /client/bbs/ReForum carrying content, replyTo, replyToId and topicId,
 * each stored exactly as passed, null included, since the constructor does no checks.
 */
package com.belnetix.model.requests;

import belnetix.base.model.BaseLoginRequest;
import belnetix.base.network.ApiHelper;

public class AddTopicReplyRequest extends BaseLoginRequest {
	
	public String content;
	public String replyTo;
	public String replyToId;
	public String topicId;

	public AddTopicReplyRequest(String sessionCode, String content, String replyTo,
			String replyToId, String topicId) {
		super(sessionCode);
		this.content = content;
		this.replyTo = replyTo;
		this.replyToId = replyToId;
		this.topicId = topicId;
	}

	@Override
	public String getUrl() {
		return ApiHelper.getInstance().prefixBaseUrl("/client/bbs/ReForum");
	}
}

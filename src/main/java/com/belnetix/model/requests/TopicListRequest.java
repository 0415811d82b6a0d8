/*
 * Paged, session-bound request for /client/bbs/ForumList with a forumId and a searchPattern, both
 * taken by the constructor unchecked, so either may be null.
 */
package com.belnetix.model.requests;

import belnetix.base.model.DefPagedRequest;
import belnetix.base.network.ApiHelper;

public class TopicListRequest extends DefPagedRequest {
	
	public String forumId;
	public String searchPattern;

	public TopicListRequest(String sessionCode, String forumId, String searchPattern) {
		super(sessionCode);
		this.forumId = forumId;
		this.searchPattern = searchPattern;
	}

	@Override
	public String getUrl() {
		return ApiHelper.getInstance().prefixBaseUrl("/client/bbs/ForumList");
	}
}

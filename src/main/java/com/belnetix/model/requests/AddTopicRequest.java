/*
 * Session-bound request for /client/bbs/ForumTopicsL carrying content, a forum_id and a pictures
 * string; the constructor copies them unchanged, so any formatting of pictures is up to the
 * caller.
 */
package com.belnetix.model.requests;

import belnetix.base.model.BaseLoginRequest;
import belnetix.base.network.ApiHelper;

public class AddTopicRequest extends BaseLoginRequest {
	
	public String content;
	public String forum_id;
	public String pictures;

	public AddTopicRequest(String sessionCode, String content, String forum_id, String pictures) {
		super(sessionCode);
		this.content = content;
		this.forum_id = forum_id;
		this.pictures = pictures;
	}

	@Override
	public String getUrl() {
		return ApiHelper.getInstance().prefixBaseUrl("/client/bbs/ForumTopicsL");
	}
}

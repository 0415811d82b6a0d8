/*
 * Paged request for the replies of one forum topic: it carries the topic id, and the shared
 * ApiHelper turns the relative path into the full URL.
 */
package com.belnetix.model.requests;

import belnetix.base.model.DefPagedRequest;
import belnetix.base.network.ApiHelper;

public class TopicReplyListRequest extends DefPagedRequest {

    public String topicId;

    public TopicReplyListRequest(String account, String topicId) {
        super(account);
        this.topicId = topicId;
    }

    @Override
    public String getUrl() {
        return ApiHelper.getInstance().buildUrl(TOPICREPLY_LIST_URL);
    }

    private static final CharSequence TOPICREPLY_LIST_URL = "/client/bbs/ForumRe";
}

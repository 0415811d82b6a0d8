/*
 * Paged request for the unread messages of the given account, with its URL built by ApiHelper; an
 * optional owner is attached afterwards through a chained setter.
 */
package com.belnetix.model.requests;

import belnetix.base.model.DefPagedRequest;
import belnetix.base.network.ApiHelper;

import r.lib.network.NotRequestParam;

public class UnReadMessageRequest extends DefPagedRequest {

    @NotRequestParam
    public String owner;

    public UnReadMessageRequest(String account) {
        super(account);
    }

    /**
     * Returns this so the call can follow the constructor directly.
     */
    public UnReadMessageRequest setOwner(String owner) {
        this.owner = owner;
        return this;
    }

    @Override
    public String getUrl() {
        return ApiHelper.getInstance().buildUrl(UNREAD_MESSAGE_LIST_URL);
    }

    private static final CharSequence UNREAD_MESSAGE_LIST_URL = "/client/user/noread/msg";
}

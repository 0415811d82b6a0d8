/*
 * Builds a POST to /client/other/checkVersion without a session code, sending a platform string
 * and an int versionCode through ApiHelper.buildQuery(this).
 */
package com.belnetix.model.requests;

import belnetix.base.network.ApiHelper;
import belnetix.base.network.RequestHolder;

import com.squareup.okhttp.Request;

public class CheckVersionRequest implements RequestHolder {

    /**
     * Both fields are private and set only in the constructor, so an instance cannot change once
     * made.
     */
    private String platform;
    private int versionCode;

    public CheckVersionRequest(String platform, int versionCode) {
        this.platform = platform;
        this.versionCode = versionCode;
    }

    @Override
    public Request getRequest() {
        return new Request.Builder()
                .url(getUrl())
                .post(ApiHelper.getInstance().buildQuery(this))
                .build();
    }

    @Override
    public String getUrl() {
        return ApiHelper.getInstance().prefixBaseUrl("/client/other/checkVersion");
    }

    /**
     * versionCode is quoted like a string: platform p and versionCode 12 give
     * CheckVersionRequest{platform='p', versionCode='12'}.
     */
    @Override
    public String toString() {
        return "CheckVersionRequest{"
                + "platform='" + platform + '\''
                + ", versionCode='" + versionCode + '\''
                + '}';
    }
}

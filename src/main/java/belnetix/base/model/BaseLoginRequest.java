/*
 * Base for token-carrying POST requests: subclasses add fields and implement getUrl, and
 * getRequest posts the body ApiHelper builds from this object.
 */
package belnetix.base.model;

import belnetix.base.network.ApiHelper;
import belnetix.base.network.RequestHolder;

import com.alibaba.fastjson.JSON;
import com.squareup.okhttp.Request;

public abstract class BaseLoginRequest implements RequestHolder {
    public String token;

    public BaseLoginRequest(String token) {
        this.token = token;
    }

    @Override
    public Request getRequest() {
        // A fresh Request is built on each call, so later field changes take effect on the next
        // call.
        return new Request.Builder()
                .url(getUrl())
                .post(ApiHelper.getInstance().toRequestBody(this))
                .build();
    }

    @Override
    public String toString() {
        return JSON.toJSONString(this);
    }
}

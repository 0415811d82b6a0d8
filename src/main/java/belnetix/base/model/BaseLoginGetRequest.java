/*
 * Base for token-carrying GET requests: getRequest appends the query string that ApiHelper builds
 * from this object to the subclass's getUrl.
 */
package belnetix.base.model;

import belnetix.base.network.ApiHelper;
import belnetix.base.network.RequestHolder;

import com.alibaba.fastjson.JSON;
import com.squareup.okhttp.Request;

public abstract class BaseLoginGetRequest implements RequestHolder {
    public String token;


    public BaseLoginGetRequest(String token) {
        this.token = token;
    }

    @Override
    public Request getRequest() {
        // Rebuilt on every call, so field values at call time are what get sent.
        return new Request.Builder()
                .url(getUrl() + ApiHelper.getInstance().toQueryString(this))
                .get()
                .build();
    }

    @Override
    public String toString() {
        return JSON.toJSONString(this);
    }
}

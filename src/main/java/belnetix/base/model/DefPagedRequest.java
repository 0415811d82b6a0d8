/*
 * Paged, authenticated base that sends a GET instead of its parent's POST. getRequest appends
 * ApiHelper's query string for this object, whose page and limit default to 1 and 15, to getUrl.
 */
package belnetix.base.model;

import belnetix.base.network.ApiHelper;

import com.squareup.okhttp.Request;

public abstract class DefPagedRequest extends BaseLoginRequest implements PagedRequest {
    public int page = 1;
    public int limit = 15;

    public DefPagedRequest(String token) {
        super(token);
    }

    @Override
    public void setPage(int page) {
        this.page = page;
    }

    @Override
    public int getPage() {
        return page;
    }

    @Override
    public void setLimit(int limit) {
        this.limit = limit;
    }

    @Override
    public int getLimit() {
        return limit;
    }

    @Override
    public Request getRequest() {
        // No method is set, so OkHttp's builder defaults to GET and replaces the parent's POST.
        return new Request.Builder()
                .url(getUrl() + ApiHelper.getInstance().toQueryString(this))
                .build();
    }
}

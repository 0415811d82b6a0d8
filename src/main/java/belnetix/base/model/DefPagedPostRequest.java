/*
 * Paged, authenticated POST base. page and limit start at 1 and 15 and are public fields of the
 * object that the inherited getRequest posts.
 */
package belnetix.base.model;

public abstract class DefPagedPostRequest extends BaseLoginRequest implements PagedRequest {
    public int page = 1;
    public int limit = 15;

    public DefPagedPostRequest(String token) {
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
}

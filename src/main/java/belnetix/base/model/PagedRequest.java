/*
 * Request contract that exposes page number and page size for pagination.
 */
package belnetix.base.model;

import belnetix.base.network.RequestHolder;

public interface PagedRequest extends RequestHolder {
    void setPage(int page);

    int getPage();

    void setLimit(int limit);

    int getLimit();
}

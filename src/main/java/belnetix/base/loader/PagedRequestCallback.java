/*
 * Contract for loaders that fetch or refresh pages described by a PagedRequest and that can be
 * stopped; cancel just delegates to stop.
 */
package belnetix.base.loader;

import belnetix.base.model.PagedRequest;

public interface PagedRequestCallback extends Stoppable {
    void loadPage(PagedRequest pagedRequest);
    void refreshPage(PagedRequest pagedRequest);

    /** Stops loading pages. */
    default void cancel() {
        stop();
    }
}

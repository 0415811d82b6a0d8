/*
 * Supplies a URL; buildQuery turns the fields of implementers into query parameters.
 */
package r.lib.network;

public interface UrlHolder {

	String getUrl();
}

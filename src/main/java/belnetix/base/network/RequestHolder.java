/*
 * Adds to UrlHolder a getter for the OkHttp Request to send.
 */
package belnetix.base.network;

import r.lib.network.UrlHolder;

import com.squareup.okhttp.Request;

public interface RequestHolder extends UrlHolder {
    Request getRequest();
}

/*
 * Request holder behind LoginManager.readAbc: it builds a plain GET for the "/client/user/readABC"
 * path through ApiHelper, and LoginManager sends it with its readAbcListener.
 */
package belnetix.base.loader;

import com.squareup.okhttp.Request;

import belnetix.base.network.ApiHelper;
import belnetix.base.network.RequestHolder;

final class AbcReadRequest implements RequestHolder {
    final LoginManager owner;

    AbcReadRequest(LoginManager loginManager) {
        this.owner = loginManager;
    }

    @Override
    public final String getUrl() {
        return null;
    }

    @Override
    public final Request getRequest() {
        return new Request.Builder()
                .url(ApiHelper.getInstance().buildUrl((CharSequence) "/client/user/readABC"))
                .get()
                .build();
    }
}

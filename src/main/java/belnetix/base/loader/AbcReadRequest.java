package belnetix.base.loader;

import com.squareup.okhttp.ai;
import com.squareup.okhttp.aj;

import belnetix.base.network.ApiHelper;
import belnetix.base.network.RequestHolder;

/**
 * getUrl() returns null here. The request is built in getRequest() from the readABC path instead.
 */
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
    public final ai getRequest() {
        return new aj()
                .a(ApiHelper.getInstance().buildUrl((CharSequence) "/client/user/readABC"))
                .a()
                .b();
    }
}

package belnetix.base.loader;

import app.lib.message.ResponseMessage;
import belnetix.base.network.ResponseListener;
import r.lib.util.Logger;

/**
 * The answer to a plain logout request: nothing waits for it.
 */
final class BaseLoginResponseListener extends ResponseListener {
    final LoginManager owner;

    BaseLoginResponseListener(LoginManager owner) {
        this.owner = owner;
    }

    @Override
    public final void onResponse(boolean success, String result, ResponseMessage message) {
        Logger.log("logout-" + success);
    }
}

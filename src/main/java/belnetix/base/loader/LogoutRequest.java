/*
 * Logout request sent by LoginManager.logoutAndClearData: it hands the token to BaseLoginRequest
 * and targets the "/client/user/logout" path built by ApiHelper.
 */
package belnetix.base.loader;

import belnetix.base.model.BaseLoginRequest;
import belnetix.base.network.ApiHelper;

final class LogoutRequest extends BaseLoginRequest {
    final LoginManager owner;

    LogoutRequest(LoginManager loginManager, String token) {
        super(token);
        this.owner = loginManager;
    }

    @Override
    public final String getUrl() {
        return ApiHelper.getInstance().buildUrl((CharSequence) "/client/user/logout");
    }
}

/*
 * Authenticated POST that sends the new password, fixed at construction, to the edit-password
 * path.
 */
package belnetix.base.model;

import belnetix.base.network.ApiHelper;

public class UpdatePwdRequest extends BaseLoginRequest {
    public String newPassword;

    public UpdatePwdRequest(String token, String newPassword) {
        super(token);
        this.newPassword = newPassword;
    }

    @Override
    public String getUrl() {
        return ApiHelper.getInstance()
                .buildUrl((CharSequence) "/client/user/editpwd");
    }
}

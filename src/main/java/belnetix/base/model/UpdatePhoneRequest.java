/*
 * Authenticated POST that sends the current and the new phone number to the edit-phone path.
 */
package belnetix.base.model;

import belnetix.base.network.ApiHelper;

public class UpdatePhoneRequest extends BaseLoginRequest {
    public String phone;
    public String newPhone;

    public UpdatePhoneRequest(String token, String phone, String newPhone) {
        super(token);
        this.phone = phone;
        this.newPhone = newPhone;
    }

    @Override
    public String getUrl() {
        return ApiHelper.getInstance()
                .buildUrl((CharSequence) "/client/user/editphone");
    }
}

/*
 * Unauthenticated password-reset POST carrying phone, account and new password. getRequest builds
 * its address inline rather than calling getUrl.
 */
package belnetix.base.model;

import belnetix.base.network.ApiHelper;
import belnetix.base.network.RequestHolder;

import com.squareup.okhttp.Request;

public class FindPwdRequest implements RequestHolder {
    public String phone;
    public String account;
    public String newPassword;

    public FindPwdRequest(String phone, String account, String newPassword) {
        this.phone = phone;
        this.account = account;
        this.newPassword = newPassword;
    }

    @Override
    public Request getRequest() {
        return new Request.Builder()
                .url(ApiHelper.getInstance()
                        .buildUrl((CharSequence) "/client/user/editfoget"))
                .post(ApiHelper.getInstance().toRequestBody(this))
                .build();
    }

    /**
     * Returns null, so code that reads the address from getUrl gets nothing; the endpoint is used
     * only inside getRequest.
     */
    @Override
    public String getUrl() {
        return null;
    }
}

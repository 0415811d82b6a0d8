/*
 * Unauthenticated login POST. account, password and cid go into the body that ApiHelper builds,
 * sent to the login path returned by getUrl.
 */
package belnetix.base.model;

import belnetix.base.network.ApiHelper;
import belnetix.base.network.RequestHolder;

import com.squareup.okhttp.Request;

public class LoginRequest implements RequestHolder {
    public String account;
    public String password;
    public String cid;

    /**
     * Values are stored as given; nothing is checked for null or empty here.
     */
    public LoginRequest(String account, String password, String cid) {
        this.account = account;
        this.password = password;
        this.cid = cid;

    }

    @Override
    public Request getRequest() {
        return new Request.Builder()
                .url(getUrl())
                .post(ApiHelper.getInstance().toRequestBody(this))
                .build();
    }

    @Override
    public String getUrl() {
        return ApiHelper.getInstance()
                .buildUrl((CharSequence) "/client/user/login");
    }

    @Override
    public String toString() {
        // The account value appears under the label carNumber, and the password is printed as is.
        return "LoginRequest{" +
                "carNumber='" + account + '\'' +
                ", password='" + password + '\'' +
                ", cid='" + cid + '\'' +
                '}';
    }
}

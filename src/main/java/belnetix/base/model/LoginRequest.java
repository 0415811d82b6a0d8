package belnetix.base.model;

import belnetix.base.network.ApiHelper;
import belnetix.base.network.RequestHolder;

import com.squareup.okhttp.ai;
import com.squareup.okhttp.aj;

/**
 * No token is needed. account, password and cid all come from the constructor.
 */
public class LoginRequest implements RequestHolder {
    public String account;
    public String password;
    public String cid;

    public LoginRequest(String account, String password, String cid) {
        this.account = account;
        this.password = password;
        this.cid = cid;

    }

    @Override
    public ai getRequest() {
        // Targets getUrl() and carries the body that ApiHelper.toRequestBody builds from this
        // object.
        return new aj()
                .a(getUrl())
                .a(ApiHelper.getInstance().toRequestBody(this))
                .b();
    }

    @Override
    public String getUrl() {
        return ApiHelper.getInstance()
                .buildUrl((CharSequence) "/client/user/login");
    }

    @Override
    public String toString() {
        // Overrides nothing inherited; this is the only string form.
        return "LoginRequest{" +
                "carNumber='" + account + '\'' +
                ", password='" + password + '\'' +
                ", cid='" + cid + '\'' +
                '}';
    }
}

/*
 * Unauthenticated registration POST carrying phone, account, password and cid. getRequest builds
 * the regist address inline, and getUrl returns null.
 */
package belnetix.base.model;

import belnetix.base.network.ApiHelper;
import belnetix.base.network.RequestHolder;

import com.squareup.okhttp.Request;

public class RegisterRequest implements RequestHolder {
    private String phone;
    public String account;
    public String password;
    public String cid;

    /**
     * The upper-case CID parameter is stored in the lower-case cid field.
     */
    public RegisterRequest(String phone, String account, String password, String CID) {
        this.phone = phone;
        this.account = account;
        this.password = password;
        this.cid = CID;
    }

    @Override
    public Request getRequest() {
        return new Request.Builder()
                .url(ApiHelper.getInstance()
                        .buildUrl((CharSequence) "/client/user/regist"))
                .post(ApiHelper.getInstance().toRequestBody(this))
                .build();
    }

    @Override
    public String getUrl() {
        return null;
    }

    @Override
    public String toString() {
        // Prints the private phone value and shows account under the label carNumber and cid under
        // CID.
        return "RegisterRequest{" +
                "phone='" + phone + '\'' +
                ", carNumber='" + account + '\'' +
                ", password='" + password + '\'' +
                ", CID='" + cid + '\'' +
                '}';
    }
}

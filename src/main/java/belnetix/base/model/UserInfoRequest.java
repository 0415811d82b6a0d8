/*
 * Authenticated POST of edited profile fields to the user-edit path. The full constructor fills
 * every field; the token-only one leaves strings null and sex 0.
 */
package belnetix.base.model;

import belnetix.base.network.ApiHelper;

import r.lib.util.Logger;

public class UserInfoRequest extends BaseLoginRequest {
    public String nickName;
    public String avatar;
    public String address;
    public int sex;
    public String birthday;
    public String signature;

    public UserInfoRequest(String token, String nickName, String avatar, String address, int sex, String birthday, String signature) {
        super(token);
        this.nickName = nickName;
        this.avatar = avatar;
        this.address = address;
        this.sex = sex;
        this.birthday = birthday;
        this.signature = signature;
        // Logs a fixed message each time the full constructor runs.
        Logger.log("创建用户资料请求－");
    }

    public UserInfoRequest(String token) {
        super(token);
    }

    @Override
    public String getUrl() {
        return ApiHelper.getInstance()
                .buildUrl((CharSequence) "/client/user/edit");
    }


}

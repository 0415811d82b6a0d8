/*
 * User profile whose equality covers only the editable profile fields. Two helpers convert the
 * numeric sex code to and from display characters.
 */
package belnetix.base.model;

import android.text.TextUtils;

public class User extends BaseEntity {
    public String userId;
    public String avatar;
    public String nickName;
    public int userType;
    public int sex;

    public String phone;
    public String birthday;
    public String address;
    public String signature;

    @Override
    public boolean equals(Object o) {
        // Compares nickName, avatar, address, sex, birthday and signature; userId, userType and
        // phone are ignored. An empty or null string on one side equals an empty or null one on
        // the other, so null and "" match.
        boolean eq = false;
        if (o != null) {
            User compare = (User) o;
            eq = (TextUtils.isEmpty(nickName) ? TextUtils.isEmpty(compare.nickName) : nickName.equals(compare.nickName))
                    && (TextUtils.isEmpty(avatar) ? TextUtils.isEmpty(compare.avatar) : avatar.equals(compare.avatar))
                    && (TextUtils.isEmpty(address) ? TextUtils.isEmpty(compare.address) : address.equals(compare.address))
                    && sex == compare.sex
                    && (TextUtils.isEmpty(birthday) ? TextUtils.isEmpty(compare.birthday) : birthday.equals(compare.birthday))
                    && (TextUtils.isEmpty(signature) ? TextUtils.isEmpty(compare.signature) : signature.equals(compare.signature));
        }
        return eq;
    }

    public String getUserSex() {
        // Code 1 gives "男", code 2 gives "女", and any other code gives an empty string.
        return sex == 1 ? "男" : sex == 2 ? "女" : "";
    }

    public void setUserSex(String sex) {
        // Inverse of getUserSex; any other text, null included, stores 0.
        this.sex = "男".equals(sex) ? 1
                : "女".equals(sex) ? 2 : 0;
    }
}

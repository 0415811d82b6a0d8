package belnetix.base.loader;

import android.text.TextUtils;

import app.lib.message.ResponseMessage;
import belnetix.base.model.LoginAccount;
import belnetix.base.model.LoginEvent;
import belnetix.base.model.User;
import belnetix.base.network.ResponseListener;
import belnetix.base.ui.StringCodec;
import r.lib.util.AppContext;
import r.lib.util.ConfigStore;

import com.alibaba.fastjson.JSON;

import de.greenrobot.event.EventBus;

/**
 * Login and registration answer with the account and the user in one object. 102 comes first; on
 * success the account (with the password that was sent) and the user are stored, the account is
 * remembered for the next start in "_c", and 103 follows. A failure posts 105 with the message.
 */
class LoginResponseListener extends ResponseListener {
    final LoginManager owner;

    LoginResponseListener(LoginManager owner) {
        this.owner = owner;
    }

    @Override
    public final void onResponse(boolean success, String result, ResponseMessage message) {
        EventBus.getDefault().post(new LoginEvent(102));
        if (success) {
            LoginAccount account = JSON.parseObject(result, LoginAccount.class);
            if (TextUtils.isEmpty(account.account)) {
                account.account = owner.account;
            }
            account.pwd = owner.password;
            LoginManager.saveLoginAccount(account);
            UserInfoManager.getInstance(AppContext.get()).saveUser(JSON.parseObject(result, User.class));
            if (owner.rememberAccount) {
                ConfigStore.put("_c", AppContext.get(), account.account,
                        StringCodec.encode(account.account + "&" + account.pwd));
                ConfigStore.put("_c", AppContext.get(), "_l", account.account);
            }
            EventBus.getDefault().post(new LoginEvent(103).setMessage(message));
        } else {
            EventBus.getDefault().post(new LoginEvent(105).setMessage(message));
        }
    }
}

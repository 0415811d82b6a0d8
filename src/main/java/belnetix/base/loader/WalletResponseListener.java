package belnetix.base.loader;

import app.lib.message.ResponseMessage;
import belnetix.base.model.LoginAccount;
import belnetix.base.model.UserWalletEvent;
import belnetix.base.network.ResponseListener;

import com.alibaba.fastjson.JSON;

import de.greenrobot.event.EventBus;

/**
 * The wallet's figures, {balance, credit}, go into the stored login account, then 103; a failure
 * posts 105 with the message.
 */
final class WalletResponseListener extends ResponseListener {
    final LoginManager owner;

    WalletResponseListener(LoginManager owner) {
        this.owner = owner;
    }

    @Override
    public final void onResponse(boolean success, String result, ResponseMessage message) {
        LoginAccount account = LoginManager.getLoginAccount();
        if (success && account != null) {
            LoginAccount wallet = JSON.parseObject(result, LoginAccount.class);
            account.balance = wallet.balance;
            account.credit = wallet.credit;
            LoginManager.saveLoginAccount(account);
            EventBus.getDefault().post(new UserWalletEvent(103));
        } else {
            EventBus.getDefault().post(new UserWalletEvent(105).setMessage(message));
        }
    }
}

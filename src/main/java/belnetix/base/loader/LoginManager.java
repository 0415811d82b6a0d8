/*
 * Singleton for account operations: login, register, password and phone updates, feedback, logout
 * and a few other requests. Each is sent through RequestManager.sendRequest with its own response
 * listener. Most operations post event 101 on the EventBus before sending, and event 102 if the
 * request could not be sent; otherwise the listener reports the outcome. The logged-in account is
 * kept as a string in ConfigStore under "app.user"/"user.logined", per-key settings under "_cs",
 * and the remembered account in the "_c" shared preferences. Logging out also clears the user's
 * data in UserInfoManager and CarManager.
 */
package belnetix.base.loader;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import app.lib.callback.ValueCallback;
import r.lib.util.AppContext;
import r.lib.util.ConfigStore;
import belnetix.base.RequestManager;
import belnetix.base.model.BaseLoginRequest;
import belnetix.base.model.CarAvatarEditRequest;
import belnetix.base.model.FeedBackRequest;
import belnetix.base.model.FeedbackEvent;
import belnetix.base.model.FindPwdRequest;
import belnetix.base.model.LoginAccount;
import belnetix.base.model.LoginEvent;
import belnetix.base.model.LoginRequest;
import belnetix.base.model.RegisterRequest;
import belnetix.base.model.SavedAccount;
import belnetix.base.model.UpdatePhoneRequest;
import belnetix.base.model.UpdatePwdRequest;
import belnetix.base.model.UserPhonePwdEvent;
import belnetix.base.model.UserSettings;
import belnetix.base.network.RequestHolder;
import belnetix.base.network.ResponseListener;
import belnetix.base.ui.StringCodec;

import com.alibaba.fastjson.JSON;

import de.greenrobot.event.EventBus;

public final class LoginManager extends RequestManager {
    private static LoginManager instance;
    private final String prefsName = "_c";
    private final String settingsPrefsName = "_cs";
    private final String lastAccountKey = "_l";
    /**
     * account, password and clientId are copied from a request only when sendRequest accepts it,
     * so they hold what was sent even before any answer arrives.
     */
    String account;
    String password;
    String clientId;
    boolean rememberAccount = true;
    private ResponseListener registerListener = new RegisterResponseListener(this);
    ResponseListener loginListener = new LoginResponseListener(this);
    private ResponseListener baseLoginListener = new BaseLoginResponseListener(this);
    private ResponseListener updatePhoneListener = new UpdatePhoneResponseListener(this);
    private ResponseListener updatePwdListener = new UpdatePwdResponseListener(this);
    private ResponseListener readAbcListener = new ReadAbcResponseListener(this);
    private ResponseListener feedbackListener = new FeedbackResponseListener(this);
    private ResponseListener walletListener = new WalletResponseListener(this);

    private LoginManager(Context context) {
        super(context);
    }

    /**
     * Used by getDefaultInstance; it sets context from AppContext instead of passing one to the
     * RequestManager constructor.
     */
    public LoginManager() {
        this.context = AppContext.get();
    }

    /**
     * getInstance and getDefaultInstance share one instance field, so whichever runs first decides
     * which constructor builds the singleton; only getInstance is synchronized.
     */
    public static synchronized LoginManager getInstance(Context context) {
        if (instance == null) {
            instance = new LoginManager(context);
        }
        return instance;
    }

    public static void saveLoginAccount(LoginAccount loginaccount) {
        // Stored as the account's toString(); getLoginAccount parses it back with fastjson, so
        // that string has to be JSON for LoginAccount.
        ConfigStore.put("app.user", AppContext.get(), "user.logined", loginaccount.toString());
    }

    public static void saveSettings(String imei, UserSettings settings) {
        // Settings are keyed by the given string, and getSettings reads them back with the same
        // key.
        ConfigStore.put("_cs", AppContext.get(), imei, settings.toString());
    }

    public static LoginManager getDefaultInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    public static SavedAccount getSavedAccount() {
        SharedPreferences prefs = AppContext.get().getSharedPreferences("_c",
                Context.MODE_PRIVATE);
        final String lastAccountKey = "_l";
        // The "_l" entry names the last account, and that name is in turn the key of the account's
        // encoded record.
        final String account = prefs.getString(lastAccountKey, null);

        if (TextUtils.isEmpty(account)) {
            return null;
        } else {
            String accountStr = prefs.getString(account, null);
            String replyBase64 = StringCodec.decode(accountStr);
            // The decoded record is split on "&"; the first and second parts become the
            // SavedAccount's two constructor arguments.
            String[] replyArray = replyBase64.split("&");
            SavedAccount savedaccount = new SavedAccount(replyArray[0], replyArray[1]);
            return savedaccount;
        }
    }

    // 管理登录用户信息
    public static LoginAccount getLoginAccount() {
        // Returns null when no account is stored, for example after logoutAndClearData has removed
        // "user.logined".
        String loginInfo = (String) ConfigStore.get("app.user", AppContext.get(), "user.logined", "");
        if (!TextUtils.isEmpty(loginInfo)) {
            return com.alibaba.fastjson.JSON.parseObject(loginInfo, LoginAccount.class);
        } else
            return null;
    }

    public static UserSettings getSettings(String accessToken) {

        final String savedSetting = (String) ConfigStore.get("_cs", AppContext.get(), accessToken, "");
        // An unknown key yields default UserSettings, never null.
        if (TextUtils.isEmpty(savedSetting))
            return new UserSettings();
        else
            return JSON.parseObject(savedSetting, UserSettings.class);
    }

    public final void login(LoginRequest loginrequest) {
        EventBus.getDefault().post(new LoginEvent(101));
        boolean flag = sendRequest(loginrequest, loginListener);
        // Credentials are kept only when the request was accepted; a refused send posts event 102
        // and leaves the previous values in place.
        if (flag) {
            account = loginrequest.account;
            password = loginrequest.password;
        } else {
            EventBus.getDefault().post(new LoginEvent(102));
        }
    }

    public final void sendFeedback(FeedBackRequest feedbackrequest) {
        EventBus.getDefault().post(new FeedbackEvent(101));
        boolean flag = sendRequest(feedbackrequest, feedbackListener);
        if (!flag) {
            EventBus.getDefault().post(new FeedbackEvent(102));
        }
    }

    public final void findPassword(FindPwdRequest findpwdrequest) {
        EventBus.getDefault().post(new UserPhonePwdEvent(101));
        // Shares updatePwdListener with updatePassword, so both operations report through the same
        // listener.
        boolean flag = sendRequest(findpwdrequest, updatePwdListener);
        if (!flag) {
            EventBus.getDefault().post(new UserPhonePwdEvent(102));
        }
    }

    public final void updatePassword(UpdatePwdRequest updatepwdrequest) {
        EventBus.getDefault().post(new UserPhonePwdEvent(101));
        boolean flag = sendRequest(updatepwdrequest, updatePwdListener);
        if (!flag) {
            EventBus.getDefault().post(new UserPhonePwdEvent(102));
        }
    }

    public final void updatePhone(UpdatePhoneRequest updatephonerequest) {
        EventBus.getDefault().post(new UserPhonePwdEvent(101));
        boolean flag = sendRequest(updatephonerequest, updatePhoneListener);
        if (!flag) {
            EventBus.getDefault().post(new UserPhonePwdEvent(102));
        }
    }

    public final void readAbc() {
        AbcReadRequest abcreadrequest = new AbcReadRequest(this);
        // Sending this request with readAbcListener is the whole operation; loadProvinces runs
        // exactly the same call.
        sendRequest(abcreadrequest, readAbcListener);
    }

    public final void loadProvinces() {
        readAbc();
    }

    /**
     * Sends an account request whose answer carries the wallet's balance and credit.
     */
    public final boolean sendRequest(RequestHolder request) {
        return sendRequest(request, walletListener);
    }

    public static LoginAccount getLoginUser() {
        return getLoginAccount();
    }

    public final void logoutAndClearData() {
        if (LoginManager.getLoginAccount() != null) {
            final String accessToken = LoginManager.getLoginAccount().token;
            UserInfoManager.getInstance(AppContext.get()).clearUser();
            // Local user and car data are cleared first. The logout request is then sent without a
            // listener, so its answer is not handled, and "user.logined" is removed whether or not
            // the server is reached.
            CarManager.getInstance().clearAll();

            LogoutRequest request = new LogoutRequest(this, accessToken);
            sendRequest(request, null);
            ConfigStore.remove("app.user", AppContext.get(), "user.logined");
        }
    }

    public final void register(RegisterRequest registerrequest) {
        EventBus.getDefault().post(new LoginEvent(101));
        boolean flag = sendRequest(registerrequest, registerListener);
        if (flag) {
            account = registerrequest.account;
            password = registerrequest.password;
            clientId = registerrequest.cid;
        } else {
            EventBus.getDefault().post(new LoginEvent(102));
        }
    }

    public final void logout(BaseLoginRequest baselogoutrequest) {
        // Answers to this request go to baseLoginListener.
        sendRequest(baselogoutrequest, baseLoginListener);
    }

    public final void editCarAvatar(CarAvatarEditRequest request, ValueCallback listener) {
        // A new EditCarAvatarResponseListener is created for each call so that it carries the
        // given ValueCallback.
        sendRequest(request, new EditCarAvatarResponseListener(this, listener));
    }
}

/*
 * Singleton that keeps the user's profile as JSON in ConfigStore under "app.user"/"user.info" and
 * sends profile updates. updateUser parks the new User in the user field and sends a
 * UserInfoRequest. UserInfoUpdateListener then saves that parked user once the server accepts it.
 * Progress and results are posted as UserInfoEvents.
 */
package belnetix.base.loader;

import android.content.Context;
import android.text.TextUtils;

import r.lib.util.ConfigStore;
import app.lib.message.ResponseMessage;
import belnetix.base.R;
import belnetix.base.RequestManager;
import belnetix.base.model.User;
import belnetix.base.model.UserInfoEvent;
import belnetix.base.model.UserInfoRequest;
import belnetix.base.network.ResponseListener;

import com.alibaba.fastjson.JSON;

import de.greenrobot.event.EventBus;

public final class UserInfoManager extends RequestManager {
    private static UserInfoManager instance;
    /**
     * Pending edit, set by updateUser and cleared by UserInfoUpdateListener after a successful
     * save; it is not the cached profile, which getUser reads from storage.
     */
    User user;
    private ResponseListener updateListener;

    private UserInfoManager() {
        this.updateListener = new UserInfoUpdateListener(this);
    }

    private UserInfoManager(Context context) {
        super(context);
        this.updateListener = new UserInfoUpdateListener(this);
    }

    /**
     * Shares the instance field with getDefaultInstance; whichever is called first decides whether
     * a Context is passed to RequestManager.
     */
    public static UserInfoManager getInstance(Context context) {
        if (instance == null) {
            instance = new UserInfoManager(context);
        }
        return instance;
    }

    public static UserInfoManager getDefaultInstance() {
        if (instance == null) {
            instance = new UserInfoManager();
        }
        return instance;
    }

    public final void updateUser(String token, User user) {
        final User userBase = getUser();

        // When no profile is stored yet, nothing happens and no event is posted. An unchanged
        // profile is refused with event 105 and err_userinfonochange, without contacting the
        // server.
        if (userBase != null) {
            if (userBase.equals(user)) {
                EventBus bus = EventBus.getDefault();
                UserInfoEvent event = new UserInfoEvent(105);
                ResponseMessage message = new ResponseMessage();
                message.messageRes = R.string.err_userinfonochange;
                bus.post(event.setMessage(message));
            } else {
                this.user = user;
                EventBus.getDefault().post(new UserInfoEvent(101));

                boolean success = sendRequest(new UserInfoRequest(token, user.nickName, user.avatar,
                        user.address, user.sex, user.birthday, user.signature), updateListener);

                if (!success) {
                    EventBus.getDefault().post(new UserInfoEvent(102));
                }
            }
        }
    }

    public final void saveUser(User user) {
        // getUser parses this string back with fastjson, so User.toString has to produce JSON.
        ConfigStore.put("app.user", this.context, "user.info", user.toString());
    }

    public final User getUser() {
        final String existed = (String) ConfigStore.get("app.user", this.context, "user.info", "");
        if (TextUtils.isEmpty(existed)) {
            return null;
        } else {
            return JSON.parseObject(existed, User.class);
        }
    }

    public final void clearUser() {
        ConfigStore.remove("app.user", this.context, "user.info");
    }
}

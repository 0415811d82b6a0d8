/*
 * Finishes UserInfoManager.updateUser. After logging the raw answer it posts UserInfoEvent 102. On
 * success it stores the pending user as the cached profile, clears it and posts 104 with the
 * message; on failure it posts 105 and leaves the pending user set.
 */
package belnetix.base.loader;

import app.lib.message.ResponseMessage;
import r.lib.util.Logger;
import belnetix.base.model.UserInfoEvent;
import belnetix.base.network.ResponseListener;

import de.greenrobot.event.EventBus;

final class UserInfoUpdateListener extends ResponseListener {
    final UserInfoManager owner;

    UserInfoUpdateListener(UserInfoManager userinfomanager) {
        this.owner = userinfomanager;
    }

    @Override
    public final void onResponse(boolean flag, String s, ResponseMessage responseMessage) {
        Logger.log((new StringBuilder("更新资料返回－")).append(s).toString());
        EventBus.getDefault().post(new UserInfoEvent(102));
        if(flag) {
            owner.saveUser(owner.user);
            owner.user = null;
            EventBus.getDefault().post((new UserInfoEvent(104)).setMessage(responseMessage));
        } else {
            EventBus.getDefault().post((new UserInfoEvent(105)).setMessage(responseMessage));
        }
    }
}

package belnetix.base.loader;

import app.lib.message.ResponseMessage;
import belnetix.base.model.UserPhonePwdEvent;
import belnetix.base.network.ResponseListener;

import de.greenrobot.event.EventBus;

/**
 * Password changes (forgotten or known): 102, then 103 or 105 with the server's message.
 */
class UpdatePwdResponseListener extends ResponseListener {
    final LoginManager owner;

    UpdatePwdResponseListener(LoginManager owner) {
        this.owner = owner;
    }

    @Override
    public final void onResponse(boolean success, String result, ResponseMessage message) {
        EventBus.getDefault().post(new UserPhonePwdEvent(102));
        EventBus.getDefault().post(new UserPhonePwdEvent(success ? 103 : 105).setMessage(message));
    }
}

package belnetix.base.loader;

import app.lib.message.ResponseMessage;
import belnetix.base.model.FeedbackEvent;
import belnetix.base.network.ResponseListener;

import de.greenrobot.event.EventBus;

/**
 * Feedback: 102, then 103 or 105 with the server's message.
 */
final class FeedbackResponseListener extends ResponseListener {
    final LoginManager owner;

    FeedbackResponseListener(LoginManager owner) {
        this.owner = owner;
    }

    @Override
    public final void onResponse(boolean success, String result, ResponseMessage message) {
        EventBus.getDefault().post(new FeedbackEvent(102));
        EventBus.getDefault().post(new FeedbackEvent(success ? 103 : 105).setMessage(message));
    }
}

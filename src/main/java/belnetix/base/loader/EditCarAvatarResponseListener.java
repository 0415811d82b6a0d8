package belnetix.base.loader;

import app.lib.callback.ValueCallback;
import app.lib.message.ResponseMessage;
import belnetix.base.network.ResultDispatchListener;

/**
 * The car's new image path goes to onValue on the main thread; a failure calls failed() and
 * onMessage().
 */
final class EditCarAvatarResponseListener extends ResultDispatchListener {
    final LoginManager owner;
    final ValueCallback callback;

    EditCarAvatarResponseListener(LoginManager owner, ValueCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final void onResponse(boolean success, String result, ResponseMessage message) {
        if (success) {
            callback.onValue(result);
        } else {
            callback.failed();
            callback.onMessage(message);
        }
    }
}

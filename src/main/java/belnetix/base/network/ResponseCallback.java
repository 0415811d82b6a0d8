/*
 * Calls deliver on the ResultDispatchListener a message carries; returning false still lets the
 * Handler handle it.
 */
package belnetix.base.network;

import android.os.Handler;
import android.os.Message;

final class ResponseCallback implements Handler.Callback {
    @Override
    public boolean handleMessage(Message msg) {
        if (msg.obj != null) {
            ((ResultDispatchListener) msg.obj).deliver();
        }

        return false;
    }
}

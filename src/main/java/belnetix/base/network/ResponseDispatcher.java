/*
 * Moves results onto a ThreadHelper that is created lazily through LoaderManager and runs
 * ResponseCallback. post wraps each listener in a Message. release quits the ThreadHelper, so the
 * next post creates a new one. Both methods lock the class.
 */
package belnetix.base.network;

import android.os.Handler;
import android.os.Message;

import r.lib.util.AppContext;
import r.lib.util.LoaderManager;
import r.lib.util.ThreadHelper;

public final class ResponseDispatcher {
    private static ThreadHelper dispatcher;
    private static Handler.Callback callback = new ResponseCallback();

    public static synchronized void release() {
        if (dispatcher != null) {
            dispatcher.quit();
        }
        dispatcher = null;
    }

    public static synchronized void post(ResultDispatchListener dispatchListener) {
        if (dispatcher == null) {
            dispatcher = LoaderManager.getInstance().newThreadHelper(
                    AppContext.getContext(),
                    callback
            );
        }

        Message message = new Message();
        message.obj = dispatchListener;
        dispatcher.send(message);
    }
}

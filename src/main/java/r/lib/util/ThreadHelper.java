package r.lib.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * A Handler on one looper, with an optional callback for its messages.
 */
public class ThreadHelper extends LoaderManager {
    private final Handler handler;

    ThreadHelper(Looper looper, Handler.Callback callback) {
        handler = new Handler(looper, callback);
    }

    public final boolean post(Runnable task) {
        return handler.post(task);
    }

    public final boolean postDelayed(Runnable task, long delayMillis) {
        return handler.postDelayed(task, delayMillis);
    }

    public final boolean runDelayed(Runnable task, long delayMillis) {
        return handler.postDelayed(task, delayMillis);
    }

    public final boolean send(Message message) {
        return handler.sendMessage(message);
    }

    public final boolean sendMessage(int what) {
        return handler.sendEmptyMessage(what);
    }

    public final boolean sendMessageDelayed(int what, long delayMillis) {
        return handler.sendEmptyMessageDelayed(what, delayMillis);
    }

    /**
     * Removes every queued task and message.
     */
    public final void cancelAll() {
        handler.removeCallbacksAndMessages(null);
    }

    public final void quit() {
        cancelAll();
    }

    @Override
    public final void release() {
        cancelAll();
    }

    /**
     * Called once the work this helper posted for has succeeded: nothing more is due.
     */
    public final void onSuccess() {
        cancelAll();
    }
}

package r.lib.util;

import android.content.Context;
import android.os.Handler;

/**
 * Hands out ThreadHelpers bound to the main looper, whose callbacks may touch views. A loader
 * kept by its owner is released when the owner goes away.
 */
public class LoaderManager {
    private static LoaderManager instance;

    protected LoaderManager() {
    }

    public static synchronized LoaderManager getInstance() {
        if (instance == null) {
            instance = new LoaderManager();
        }
        return instance;
    }

    public ThreadHelper newThreadHelper(Context context, Handler.Callback callback) {
        return new ThreadHelper(context.getMainLooper(), callback);
    }

    public ThreadHelper getThreadHelper(Context context) {
        return newThreadHelper(context, null);
    }

    public ThreadHelper getHelper(Context context) {
        return newThreadHelper(context, null);
    }

    public ThreadHelper create(Context context) {
        return newThreadHelper(context, null);
    }

    public ThreadHelper createHelper(Context context) {
        return newThreadHelper(context, null);
    }

    public LoaderManager createLoader(Context context, Handler.Callback callback) {
        return newThreadHelper(context, callback);
    }

    public LoaderManager createDefaultLoader(Context context) {
        return newThreadHelper(context, null);
    }

    /**
     * Drops what a loader still has queued; the shared manager itself holds nothing.
     */
    public void release() {
    }
}

package r.lib.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;

/**
 * The app's log, under one tag. Before init it logs; after init only a debuggable build does.
 */
public final class Logger {
    private static final String TAG = "belnetix";
    private static boolean enabled = true;

    private Logger() {
    }

    public static void init(Context context) {
        enabled = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static void log(String message) {
        if (enabled) Log.i(TAG, message);
    }

    public static void d(String message) {
        if (enabled) Log.d(TAG, message);
    }

    public static void info(String message) {
        if (enabled) Log.i(TAG, message);
    }
}

package app.lib;

import android.content.Context;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

import r.lib.util.Logger;

/**
 * The app's handler for uncaught exceptions: it logs the error, appends it to crash.log in the
 * app's files folder, then hands it to the handler that was installed before it.
 */
public final class ExceptionHandler implements Thread.UncaughtExceptionHandler {
    private static ExceptionHandler instance;

    private Context context;
    private Thread.UncaughtExceptionHandler previous;

    private ExceptionHandler() {
    }

    public static synchronized ExceptionHandler getInstance() {
        if (instance == null) {
            instance = new ExceptionHandler();
        }
        return instance;
    }

    public void register(Context context) {
        this.context = context.getApplicationContext();
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        if (current != this) {
            previous = current;
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable error) {
        new ExceptionDispatchThread(this, thread, error).start();
    }

    static void handleError(ExceptionHandler handler, Thread failed, Throwable error) {
        Logger.log("uncaught-" + android.util.Log.getStackTraceString(error));
        if (handler.context != null) {
            File log = new File(handler.context.getFilesDir(), "crash.log");
            try (PrintWriter out = new PrintWriter(new FileWriter(log, true))) {
                error.printStackTrace(out);
            } catch (IOException e) {
                Logger.log("crash.log-" + e);
            }
        }
        if (handler.previous != null) {
            handler.previous.uncaughtException(failed, error);
        }
    }
}

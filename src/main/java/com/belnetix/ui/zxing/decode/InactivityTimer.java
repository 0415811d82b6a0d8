package com.belnetix.ui.zxing.decode;

import android.app.Activity;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Finishes the scanner after five minutes without a scan.
 */
public final class InactivityTimer {
    private static final int INACTIVITY_SECONDS = 5 * 60;

    private final Activity activity;
    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "scanner inactivity");
        thread.setDaemon(true);
        return thread;
    });
    private ScheduledFuture<?> pending;

    public InactivityTimer(Activity activity) {
        this.activity = activity;
        onActivity();
    }

    public void onActivity() {
        if (pending != null) {
            pending.cancel(true);
        }
        if (!timer.isShutdown()) {
            pending = timer.schedule(new Runnable() {
                @Override
                public void run() {
                    activity.finish();
                }
            }, INACTIVITY_SECONDS, TimeUnit.SECONDS);
        }
    }

    public void shutdown() {
        if (pending != null) {
            pending.cancel(true);
        }
        timer.shutdownNow();
    }
}

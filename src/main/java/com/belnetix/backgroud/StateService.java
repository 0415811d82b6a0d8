/*
 * Long-lived service that stays registered with NetworkMonitor while it is alive. When started
 * with state.option 11111, it asks VersionCheckHandler whether a newer version exists, passing its
 * own versionCode, and VersionCheckCallback handles the reply. onCreate also starts a daemon
 * thread that sleeps in five-second steps until onDestroy clears running.
 */
package com.belnetix.backgroud;

import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.belnetix.handler.VersionCheckHandler;
import com.belnetix.model.requests.CheckVersionRequest;

import app.lib.NetworkMonitor;
import r.lib.util.LoaderManager;
import r.lib.util.ThreadHelper;

public class StateService extends Service implements Runnable {

    private NetworkMonitor appState;
    /**
     * Volatile so the loop thread sees the false written by onDestroy.
     */
    private volatile boolean running;

    /**
     * Created in onCreate. VersionCheckCallback posts its failure toast through it, so it must
     * exist before any version check.
     */
    ThreadHelper deviceInfo;

    @Nullable
    @Override
    public IBinder onBind(Intent arg0) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appState = NetworkMonitor.getInstance();
        appState.register(this);
        running = true;
        deviceInfo = LoaderManager.getInstance().createHelper(this);
        new Thread(this) {
            {
                this.setDaemon(true);
            }
        }.start();
    }

    @Override
    public void onDestroy() {
        appState.unregister(this);
        running = false;
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.getIntExtra("state.option", -1) == 11111) {
            try {
                PackageInfo pInfo = this.getPackageManager().getPackageInfo(getPackageName(), 0);
                final CheckVersionRequest param = new CheckVersionRequest("ANDROID", pInfo.versionCode);
                new VersionCheckHandler().checkVersion(param, new VersionCheckCallback(this));
            } catch (PackageManager.NameNotFoundException e1) {
                e1.printStackTrace();
            }
        }
        // START_STICKY asks the system to recreate the service after it is killed. The restart can
        // arrive with a null intent, which the null check above handles.
        return START_STICKY;
    }

    @Override
    public void run() {
        while (running) {
            try {
                Thread.sleep(5000L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

}

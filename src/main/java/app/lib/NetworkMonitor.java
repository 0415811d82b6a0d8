/*
 * Tracks whether the device is offline through a lazily created singleton. updateState recomputes
 * the offline flag from the current Wi-Fi and mobile network info. register attaches at most one
 * NetworkReceiver for connectivity-change broadcasts, and unregister detaches it.
 */
package app.lib;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import r.lib.util.Logger;

/**
 * 网络监视器
 */
public final class NetworkMonitor {
    private static NetworkMonitor instance;

    private NetworkMonitor() {
    }

    public static synchronized NetworkMonitor getInstance() {
        if (instance == null) {
            instance = new NetworkMonitor();
        }

        return instance;
    }

    static boolean isConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifiInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo mobileInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        // Wi-Fi counts as connected when it is merely available; mobile must also be available and
        // not in the DISCONNECTED state, which is compared by enum name.
        return (wifiInfo != null && wifiInfo.isAvailable())
                || (mobileInfo != null && mobileInfo.isAvailable() && !NetworkInfo.State.DISCONNECTED
                .name().equals(mobileInfo.getState().name()));
    }

    private NetworkReceiver receiver;
    boolean offline;

    public final void updateState(Context context) {
        this.offline = !isConnected(context);
        Logger.log("init-" + offline);
    }

    public final boolean isOffline() {
        return this.offline;
    }

    public final void register(Context context) {
        // The null check stops repeated register calls from registering a second receiver.
        if (this.receiver == null) {
            this.receiver = new NetworkReceiver(this, (byte) 0);
            context.registerReceiver(receiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
        }

    }

    public final void unregister(Context context) {
        if (this.receiver != null) {
            context.unregisterReceiver(receiver);
            this.receiver = null;
        }

    }

}

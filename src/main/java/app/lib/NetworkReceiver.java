/*
 * Broadcast receiver created by NetworkMonitor.register; each broadcast starts a new thread that
 * runs ConnectionCheckTask with this receiver and the delivering context.
 */
package app.lib;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class NetworkReceiver extends BroadcastReceiver {
    final NetworkMonitor monitor;

    private NetworkReceiver(NetworkMonitor monitor) {
        super();

        this.monitor = monitor;
    }

    NetworkReceiver(NetworkMonitor monitor, byte marker) {
        this(monitor);
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        new Thread(new ConnectionCheckTask(this, context)).start();
    }
}

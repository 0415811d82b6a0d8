package app.lib;

import android.content.Context;

/**
 * Runs on its own thread for each connectivity broadcast: the monitor's offline flag follows the
 * connection.
 */
final class ConnectionCheckTask implements Runnable {
    final NetworkReceiver receiver;
    final Context context;

    ConnectionCheckTask(NetworkReceiver receiver, Context context) {
        this.receiver = receiver;
        this.context = context;
    }

    @Override
    public void run() {
        receiver.monitor.updateState(context);
    }
}

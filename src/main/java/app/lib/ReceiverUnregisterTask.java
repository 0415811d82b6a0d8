/*
 * Runnable that unregisters a ConnectionCheckTask's receiver from that task's stored context.
 */
package app.lib;

final class ReceiverUnregisterTask implements Runnable {
    final ConnectionCheckTask task;

    ReceiverUnregisterTask(ConnectionCheckTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        this.task.context.unregisterReceiver(this.task.receiver);
    }
}

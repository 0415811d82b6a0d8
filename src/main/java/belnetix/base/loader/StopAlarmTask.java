/*
 * Delayed task posted by RingtoneVibrator.start that calls stop on its owner.
 */
package belnetix.base.loader;

final class StopAlarmTask implements Runnable {
    final RingtoneVibrator owner;

    StopAlarmTask(RingtoneVibrator rv) {
        this.owner = rv;
    }

    @Override
    public final void run() {
        owner.stop();
    }
}

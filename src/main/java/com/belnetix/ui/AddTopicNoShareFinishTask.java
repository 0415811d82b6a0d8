/*
 * Runnable that closes the AddTopicActivity it was built with when it runs, so the finish can be
 * posted or scheduled.
 */
package com.belnetix.ui;

final class AddTopicNoShareFinishTask implements Runnable {
    final AddTopicActivity activity;

    AddTopicNoShareFinishTask(AddTopicActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.finish();
    }
}

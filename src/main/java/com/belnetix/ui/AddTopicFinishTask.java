/*
 * Runnable that closes the given AddTopicActivity by calling finish when it is run.
 */
package com.belnetix.ui;

final class AddTopicFinishTask implements Runnable {
    final AddTopicActivity activity;

    AddTopicFinishTask(AddTopicActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        this.activity.finish();
    }
}

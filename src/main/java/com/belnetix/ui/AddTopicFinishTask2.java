package com.belnetix.ui;

/**
 * Closes the add-topic screen.
 */
final class AddTopicFinishTask2 implements Runnable {
    final AddTopicActivity activity;

    AddTopicFinishTask2(AddTopicActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.finish();
    }
}

/*
 * Runs on the update executor after a cancel: waits half a second, removes notification 11 (the
 * one updateNotification posts) and stops the update service.
 */
package com.belnetix.backgroud;

final class DismissNotificationTask implements Runnable {
    final UpdateService owner;

    DismissNotificationTask(UpdateService owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(500L);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        owner.notificationManager.cancel(11);
        owner.stopSelf();
    }
}

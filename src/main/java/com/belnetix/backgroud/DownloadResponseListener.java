/*
 * Handles the end of the APK download by switching the update notification from progress to the
 * response's message. On success it hands the file to InstallApkTask on the executor, which posts
 * the final notification. On failure it reposts the notification unless the user cancelled, clears
 * the downloading flag and stops the service.
 */
package com.belnetix.backgroud;

import android.app.Notification;
import android.view.View;
import android.widget.RemoteViews;

import com.belnetix.R;

import app.lib.message.ResponseMessage;
import r.lib.util.AppContext;
import belnetix.base.network.ResponseListener;

import java.io.File;

final class DownloadResponseListener extends ResponseListener {
    final UpdateService owner;
    final File apkFile;

    DownloadResponseListener(UpdateService owner, File apkFile) {
        this.owner = owner;
        this.apkFile = apkFile;
    }

    @Override
    public void onResponse(boolean success, String data, ResponseMessage callback) {
        RemoteViews updateView = owner.notification.contentView;
        updateView.setViewVisibility(R.id.updatePercentage, View.INVISIBLE);
        updateView.setViewVisibility(R.id.progressBar, View.INVISIBLE);
        updateView.setTextViewText(R.id.updateInfo, callback.resolveMessage(owner.getResources()));

        // This assignment replaces the ongoing-event flag set at start, so the finished
        // notification can be dismissed and is removed when tapped.
        owner.notification.flags = Notification.FLAG_AUTO_CANCEL;
        owner.notification.tickerText = AppContext.getString(R.string.notify_update_title);

        if (success) {
            owner.executor.execute(new InstallApkTask(this));
        } else {
            if (!owner.cancelled) owner.updateNotification();
            owner.downloading = false;
            owner.stopSelf();
        }
    }
}

/*
 * Runs after a successful download. It compares the APK's signing certificates with those of the
 * installed app, then either deletes the file or turns the update notification into a
 * tap-to-install prompt. Both paths clear UpdateService.downloading and stop the service.
 */
package com.belnetix.backgroud;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;

import java.util.Arrays;
import java.util.HashSet;

final class InstallApkTask implements Runnable {
    final DownloadResponseListener listener;

    InstallApkTask(DownloadResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        // On a mismatch the file is deleted and notification 11 is removed, so nothing offers to
        // install it.
        if (!hasSameSigner()) {
            listener.apkFile.delete();
            listener.owner.notificationManager.cancel(11);
            listener.owner.downloading = false;
            listener.owner.stopSelf();
            return;
        }
        Intent updateIntent = new Intent(Intent.ACTION_VIEW)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .setDataAndType(Uri.fromFile(listener.apkFile), "application/vnd.android.package-archive");
        // Tapping the notification now opens the install view for the downloaded APK.
        listener.owner.notification.contentIntent = PendingIntent.getActivity(listener.owner, 0, updateIntent, 0);
        listener.owner.updateNotification();
        listener.owner.downloading = false;
        listener.owner.stopSelf();
    }

    /**
     * Compares the signers as sets, so their order and any duplicates in either array do not
     * matter. An unreadable archive, an APK with no signatures, an installed package with none, or
     * a missing installed package all count as a mismatch.
     */
    private boolean hasSameSigner() {
        PackageManager pm = listener.owner.getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(listener.apkFile.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || archive.signatures.length == 0) return false;
        try {
            PackageInfo installed = pm.getPackageInfo(listener.owner.getPackageName(), PackageManager.GET_SIGNATURES);
            if (installed.signatures == null) return false;
            return new HashSet<Signature>(Arrays.asList(archive.signatures))
                    .equals(new HashSet<Signature>(Arrays.asList(installed.signatures)));
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}

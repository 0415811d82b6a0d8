/*
 * Downloads an APK update while showing progress in a custom notification with id 11. Option 1
 * downloads to updateTemp.apk on external storage unless a download is already running. Option 2
 * cancels the download, and the notification's delete intent sends that option back to this
 * service. Progress, completion, install and dismissal are handled by DownloadProgressListener,
 * DownloadResponseListener, InstallApkTask and DismissNotificationTask. These share this class's
 * package-private fields, and the tasks among them run on its executor.
 */
package com.belnetix.backgroud;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.RemoteViews;

import belnetix.base.model.DownloadRequest;

import com.belnetix.R;
import com.belnetix.handler.FileTransferManager;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;

public class UpdateService extends Service {
    /**
     * Set when a download starts and cleared by the failure and install paths. It blocks a second
     * option 1 and is required for option 2 to act.
     */
    boolean downloading;
    Notification notification;
    NotificationManager notificationManager;

    /**
     * Latest progress update submitted by DownloadProgressListener. It is used to skip overlapping
     * updates and is cancelled on stop.
     */
    FutureTask downloadTask;
    ExecutorService executor;

    /**
     * Set by option 2 so that a failure response arriving after a cancel does not repost the
     * notification.
     */
    boolean cancelled;

    private FileTransferManager downloader;

    /**
     * Requires an option 1 start, since only that start assigns notificationManager and
     * notification.
     */
    final void updateNotification() {
        notificationManager.notify(11, notification);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        executor = Executors.newCachedThreadPool();
    }

    @Override
    public void onDestroy() {
        if (downloader != null) downloader.close();
        executor.shutdown();
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Reset on every command, so a download started after a cancel reports its failures
        // normally.
        cancelled = false;
        int option;
        if (intent == null) {
            stopSelf();
        } else if ((option = intent.getIntExtra("option", 0)) == 1) { // 开启下载
            // Returns without touching the running download.
            if (downloading) { // 防止重复请求下载
                return super.onStartCommand(intent, flags, startId);
            }

            String url = intent.getStringExtra("url");
            if (TextUtils.isEmpty(url)) {
                stopSelf();
                return super.onStartCommand(intent, flags, startId);
            }
            // A leftover file from an earlier run is deleted first, so the download writes a fresh
            // file.
            File file = new File(Environment.getExternalStorageDirectory(), "/updateTemp.apk");
            if (file.exists()) file.delete();
            if (downloader == null) {
                downloader = new FileTransferManager();
            }

            int logo = intent.getIntExtra("icon", -1);
            Bitmap largeIcon = null;
            // A missing or non-positive icon extra leaves largeIcon null.
            if (logo > 0)
                largeIcon = BitmapFactory.decodeResource(getResources(), logo);

            String title = intent.getStringExtra("title");

            notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            notification = new Notification();
            // Marked ongoing while downloading. DownloadResponseListener later replaces the flags
            // with auto-cancel.
            notification.flags |= Notification.FLAG_ONGOING_EVENT;
            notification.when = System.currentTimeMillis();
            notification.icon = R.drawable.app_logo;
            RemoteViews updateView = new RemoteViews(getPackageName(), R.layout.layout_update);
            updateView.setTextViewText(R.id.notify_title, title);
            updateView.setImageViewBitmap(R.id.notify_icon, largeIcon);
            notification.contentView = updateView;
            // Dismissing the notification sends option 2 back to this service, which cancels the
            // download.
            Intent stopIntent = new Intent("back.updateService")
                    .setPackage(getPackageName())
                    .putExtra("option", 2);
            notification.deleteIntent = PendingIntent.getService(this, 0, stopIntent, 0);
            notification.contentIntent = PendingIntent.getActivity(this, 0, new Intent(), 0);
            updateNotification();
            // Set before download() begins, so a repeated option 1 arriving in the meantime is
            // ignored.
            downloading = true;
            downloader.download(new DownloadRequest(url,
                            new DownloadProgressListener(this)),
                    file,
                    new DownloadResponseListener(this, file));

        } else if (option == 2 && downloading) { // 停止下载
            // Cancels any pending progress update and stops the transfer. DismissNotificationTask
            // then removes the notification and stops the service after its delay.
            cancelled = true;
            if ((downloadTask != null)
                    && (!downloadTask.isCancelled())
                    && !downloadTask.isDone())
                downloadTask.cancel(true);
            downloader.cancel();
            executor.execute(new DismissNotificationTask(this));
        }
        return super.onStartCommand(intent, flags, startId);
    }

}

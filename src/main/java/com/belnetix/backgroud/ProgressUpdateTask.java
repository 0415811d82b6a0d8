/*
 * Runs on the update executor and writes one progress snapshot into the update notification's
 * views, then reposts the notification. The first run with a known total also shows the file size.
 */
package com.belnetix.backgroud;

import android.widget.RemoteViews;

import com.belnetix.R;

final class ProgressUpdateTask implements Runnable {
    final DownloadProgressListener owner;
    final long downloaded;
    final long total;

    ProgressUpdateTask(DownloadProgressListener owner, long downloaded, long total) {
        this.owner = owner;
        this.downloaded = downloaded;
        this.total = total;
    }

    @Override
    public void run() {
        // An unknown or zero total gives 0% and an indeterminate bar. For example, 2,500,000 of
        // 5,000,000 bytes gives 50.
        int percentage = total > 0 ? (int) ((100.0D * downloaded) / total) : 0;
        RemoteViews updateView = owner.owner.notification.contentView;
        updateView.setProgressBar(R.id.progressBar, 100, percentage, total <= 0);
        updateView.setTextViewText(R.id.updatePercentage, percentage + "%");
        if (!owner.progressShown && total > 0) {
            owner.progressShown = true;
            double fileSize = total;
            String unit = "b";
            // The size is divided by 1024 each time it exceeds 1000 in the current unit. For
            // example, 5,000,000 bytes becomes 4882.81 Kb and then 4.77 M.
            if (fileSize > 1000.0D) {
                unit = "Kb";
                fileSize /= 1024.0D;
            }
            if (fileSize > 1000.0D) {
                unit = "M";
                fileSize /= 1024.0D;
            }
            updateView.setTextViewText(R.id.updateInfo, String.format("%.2f", fileSize) + unit);
        }
        owner.owner.updateNotification();
    }
}

/*
 * Turns download progress callbacks into ProgressUpdateTask runs on the service executor, skipping
 * a report while the previous update is still pending or running.
 */
package com.belnetix.backgroud;

import cn.galletro.listener.ProgressListener;

import java.util.concurrent.FutureTask;

final class DownloadProgressListener implements ProgressListener {
    /**
     * Set by ProgressUpdateTask once the file size has been written into the notification.
     */
    boolean progressShown;
    final UpdateService owner;

    DownloadProgressListener(UpdateService owner) {
        this.owner = owner;
    }

    @Override
    public void onProgress(long downloaded, long total, boolean done) {
        // A report that arrives during an unfinished update is dropped rather than queued, so
        // notification refreshes go no faster than the executor finishes them.
        if (owner.downloadTask == null
                || owner.downloadTask.isDone()
                || owner.downloadTask.isCancelled()) {
            owner.downloadTask = new FutureTask(new ProgressUpdateTask(this, downloaded, total), null);
            owner.executor.execute(owner.downloadTask);
        }
    }
}

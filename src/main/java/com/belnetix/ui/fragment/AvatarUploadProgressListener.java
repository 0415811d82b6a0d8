/*
 * Relays avatar upload progress to the fragment's top progress holder: start, percentage text,
 * then finish.
 */
package com.belnetix.ui.fragment;

import cn.galletro.listener.impl.ProgressCallback;

final class AvatarUploadProgressListener extends ProgressCallback {
    final AvatarUploadCallback uploader;

    AvatarUploadProgressListener(AvatarUploadCallback uploader) {
        this.uploader = uploader;
    }

    @Override
    public void onUpdate(long currentSetp, long totalStep) {
        // Multiplying before dividing keeps whole percents, so 350 of 1000 steps gives 35 rather
        // than 0.
        long percent = currentSetp * 100 / totalStep;
        uploader.fragment.topProgressHolder.updateProgress(new StringBuilder()
                .append(percent).append("%"));
    }

    @Override
    public void onStart(long start, long currentSetp, boolean smooth) {
        // The superclass handler runs first, then the progress holder is shown.
        super.onStart(start, currentSetp, smooth);
        uploader.fragment.topProgressHolder.start();
    }

    @Override
    public void onFinish(long currentSetp, long totalStep, boolean smooth) {
        super.onFinish(currentSetp, totalStep, smooth);
        uploader.fragment.topProgressHolder.finish();
    }
}

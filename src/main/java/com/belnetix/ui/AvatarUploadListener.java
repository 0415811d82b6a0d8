/*
 * Relays avatar upload progress to the user detail activity's progress holder: it starts on begin,
 * shows a whole percentage on each update and finishes at the end.
 */
package com.belnetix.ui;

import cn.galletro.listener.impl.ProgressCallback;

final class AvatarUploadListener extends ProgressCallback {

    final UserDetailActivity activity;

    AvatarUploadListener(UserDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUpdate(long uploaded, long total) {
        // Multiplying by 100 before dividing keeps the percentage from truncating to 0; e.g. 3500
        // of 7000 bytes gives 350000 / 7000 = 50, shown as "50%".
        activity.progressHolder.updateProgress(new StringBuilder().append(uploaded * 100L / total).append("%"));
    }

    @Override
    public void onStart(long uploaded, long total, boolean hasError) {
        // onStart and onFinish call the base class first, then start or finish the progress holder.
        super.onStart(uploaded, total, hasError);
        activity.progressHolder.start();
    }

    @Override
    public void onFinish(long uploaded, long total, boolean hasError) {
        super.onFinish(uploaded, total, hasError);
        activity.progressHolder.finish();
    }
}

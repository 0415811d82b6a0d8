package com.belnetix.ui;

import cn.galletro.listener.impl.a_2;

final class AvatarUploadListener extends a_2 {

    final UserDetailActivity activity;

    AvatarUploadListener(UserDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(long uploaded, long total) {
        // The value is multiplied by 100 before dividing so integer division does not round small
        // fractions to 0, e.g. 512 of 2048 gives 25%.
        activity.progressHolder.updateProgress(new StringBuilder().append(uploaded * 100L / total).append("%"));
    }

    @Override
    public void b(long uploaded, long total, boolean hasError) {
        // b and c call the base class first, then start or finish the progress holder.
        super.b(uploaded, total, hasError);
        activity.progressHolder.start();
    }

    @Override
    public void c(long uploaded, long total, boolean hasError) {
        super.c(uploaded, total, hasError);
        activity.progressHolder.finish();
    }
}

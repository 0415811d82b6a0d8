/*
 * When the intro pages report completion, records that the intro has been seen, opens the login
 * screen and closes the intro activity.
 */
package com.belnetix.ui;

import android.content.Intent;

import r.lib.util.ConfigStore;

import com.belnetix.widget.component.IntroViewHolder;

final class IntroCompleteListener implements IntroViewHolder.OnCompleteListener
{
    final IntroActivity activity;


    IntroCompleteListener(IntroActivity introActivity)
    {
        this.activity = introActivity;
    }

    @Override
    public final void complete()
    {
        // 标记引导页已经播放过一次
        ConfigStore.put("app.configure", activity.getApplicationContext(), "app.firstin", false);

        // The flag is written to the app.configure store before navigating, so it already reads
        // false when the login screen starts.
        activity.startActivity(new Intent(activity, LoginActivity.class));

        activity.finish();
    }
}

package com.belnetix.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.lib.BaseApplication;
import belnetix.base.CLBBaseApplication;
import belnetix.base.ui.CLBBaseActivity;

import com.belnetix.R;

import r.lib.util.ConfigStore;

/**
 * The launcher: a splash screen that runs the application's start-up, then shows the intro on the
 * first run, or the login screen after a short pause on later runs.
 */
public class InitActivity extends CLBBaseActivity {
    private static final long SPLASH_MILLIS = 1500;

    @Override
    protected View createContentView() {
        return getLayoutInflater().inflate(R.layout.activity_init, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((CLBBaseApplication) getApplication()).configureScreen();
        if ((Boolean) ConfigStore.get("app.configure", this, "app.firstin", true)) {
            startActivity(new Intent(this, IntroActivity.class));
            finish();
        } else {
            getUiHandler().postDelayed(new InitLaunchRunnable(this), SPLASH_MILLIS);
        }
    }

    /** The start-up is done: the application is ready. */
    final void onInitComplete() {
        ((BaseApplication) getApplication()).ready = true;
    }
}

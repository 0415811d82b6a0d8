/*
 * Shows a web page whose title and URL come from the launching intent's title and url extras.
 * WebViewUrlClient receives the page's navigation callbacks, JavaScript is enabled and built-in
 * zoom controls are on. Wide viewport with overview mode lays the page out at its full width and
 * zooms out to fit the screen.
 */
package com.belnetix.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import belnetix.base.ui.CLBBaseActivity;

import com.belnetix.R;

public class WebViewActivity extends CLBBaseActivity {

    @Override
    protected final View createContentView() {
        return getLayoutInflater().inflate(R.layout.activity_web_view,null);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getStringExtra returns null when the caller omitted the extra, and that null is passed
        // on to initTitle.
        String title=getIntent().getStringExtra("title");
        initTitle(false, title);
        getTitleBar().showBackView(new WebViewBackListener(this));
        WebView viewer = (WebView) findViewById(R.id.web_view);
        viewer.setWebViewClient(new WebViewUrlClient(this));
        WebSettings settings = viewer.getSettings();
        settings.setSupportZoom(true);
        settings.setJavaScriptEnabled(true);
        settings.setBuiltInZoomControls(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        viewer.loadUrl(getIntent().getStringExtra("url"));
    }
}

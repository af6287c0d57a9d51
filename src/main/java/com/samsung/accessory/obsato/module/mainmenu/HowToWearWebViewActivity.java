/*
 * Shows a page, whose address comes from a string resource, in a WebView with JavaScript and
 * overview mode turned on and a chrome client built from this activity. The back key first steps
 * back through the WebView's history and leaves the screen only when there is no earlier page.
 */
package com.samsung.accessory.obsato.module.mainmenu;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.legal.WebNavigationClient;
import app.mainmenu.FullscreenWebChromeClient;
import app.resources2.Layout2;
import app.resources2.StringIds;
import app.resources2.ViewIds;
import app.setup.base.ConnectionActivity;
import logging.AppLog;

public class HowToWearWebViewActivity extends ConnectionActivity {
    public WebView webView;

    @Override
    public final boolean onSupportNavigateUp() {
        finish();
        return super.onSupportNavigateUp();
    }

    @Override
    public final void onBackPressed() {
        // With no earlier page in the WebView, the call falls through to the normal back handling,
        // which closes the activity.
        if (webView.canGoBack()) {
            webView.goBack();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public final void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Layout2.activity_web_view);
        setSupportActionBar(findViewById(ViewIds.toolbar));
        webView = findViewById(ViewIds.web_view);
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new FullscreenWebChromeClient(this));
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.loadUrl(getString(StringIds.how_to_wear_link));
        // Replaces the plain client that was set before loadUrl. Only the client set last stays
        // installed on the WebView.
        webView.setWebViewClient(new WebNavigationClient(this, 1));
    }

    @Override
    public final void onDestroy() {
        AppLog.info("Piano_HowToWearWebViewActivity", "onDestroy");
        // The WebView is destroyed before the activity is torn down, which frees its resources.
        webView.destroy();
        super.onDestroy();
    }
}

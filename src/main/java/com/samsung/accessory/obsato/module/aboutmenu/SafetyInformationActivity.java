/*
 * Shows bundled safety-information HTML pages in a WebView under a toolbar. onCreate sets up the
 * WebView and then does one of two things: it restores the saved page state, or it loads the start
 * page and shows a loading spinner. onKeyUp makes Back step through page history before closing.
 * onDestroy dismisses the spinner if it is still up.
 */
package com.samsung.accessory.obsato.module.aboutmenu;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import app.setup.base.ConnectionActivity;
import app.resources2.Layout2;
import app.resources2.StringIds;
import app.resources2.ViewIds;
import app.legal.WebNavigationClient;

public class SafetyInformationActivity extends ConnectionActivity
{
    public WebView mWebView;
    public ProgressDialog mDialog;

    @Override
    public final void onCreate (final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        super.setContentView(Layout2.activity_safety_information);
        super.setSupportActionBar((Toolbar) super.findViewById(ViewIds.toolbar));

        this.mWebView = super.findViewById(ViewIds.webview);
        this.mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        this.mWebView.getSettings().setJavaScriptEnabled(true);
        this.mWebView.getSettings().setTextSize(WebSettings.TextSize.NORMAL);
        WebView wView = this.mWebView;
        wView.setWebViewClient(new WebNavigationClient(this));
        // restoreState returns null when nothing could be restored. On a successful restore the
        // method returns early, so the start page is not reloaded and mDialog stays null.
        if (savedInstanceState != null && this.mWebView.restoreState(savedInstanceState) != null) {
            return;
        }

        this.mWebView.loadUrl("file:///android_asset/SafetyInformation/New/start_here.html");
        // Indeterminate and not cancelable, so the user cannot dismiss it with Back.
        this.mDialog = ProgressDialog.show(this, null, super.getText(StringIds.safety_activity_loading), true, false);
        this.mDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
    }

    @Override
    public final void onDestroy()
    {
        // The null check covers the restored-state path, where no dialog was created.
        if (this.mDialog != null && this.mDialog.isShowing()) {
            this.mDialog.dismiss();
        }
        super.finish();
        super.onDestroy();
    }

    @Override
    public final boolean onKeyUp(int keyCode, KeyEvent event) {
        // Back key: navigate back in the page history before closing
        if (keyCode == 4) {
            // Back with history goes one page back and consumes the key; without history the
            // activity finishes.
            if (this.mWebView.canGoBack()) {
                this.mWebView.goBack();
                return true;
            }
            super.finish();
            return false;
        }
        return false;
    }


    @Override
    public final boolean onSupportNavigateUp() {
        super.finish();
        return true;
    }
}

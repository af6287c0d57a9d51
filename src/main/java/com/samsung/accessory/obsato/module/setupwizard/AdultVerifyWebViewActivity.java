/*
 * Shows a web-based identity check in a WebView. onCreate reads a client id from the launching
 * intent and configures the WebView with JavaScript, a bridge object exposed as "android", and
 * navigation and progress clients. It then loads a gate page whose query carries that client id
 * and a freshly generated random state string. The activity starts with a cancelled result and
 * finishes at once when no client id was supplied, while onBackPressed walks the WebView's history
 * before letting the activity close.
 */
package com.samsung.accessory.obsato.module.setupwizard;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.widget.SeslProgressBar;

import app.setup.base.OrientationActivity;

import debug.DebugLog;

import java.security.SecureRandom;
import java.util.Locale;
import java.util.Random;

import logging.AppLog;

import app.resources2.Layout2;
import app.resources2.ViewIds;

import app.setup.AdultVerifyJsInterface;
import app.setup.ProgressChromeClient;

import app.legal.WebNavigationClient;

public class AdultVerifyWebViewActivity extends OrientationActivity {
    /**
     * Masking with 0xffff keeps the low 16 bits of the class hash, so the id lies in 0 to 65535; a
     * hash of 0x12345678 gives 0x5678.
     */
    public static final int activityId = AdultVerifyWebViewActivity.class.hashCode() & 0xffff;

    public WebView mWebView;
    public SeslProgressBar mProgressBar;

    public String mExtraClientId;
    public String mExtraState;

    @Override
    public final void onBackPressed() {
        // Any throwable here, including one from the WebView, is logged and falls through to the
        // default back handling, which closes the activity.
        try {
            AppLog.log("Piano_AdultVerifyWebViewActivity", "onBackPressed()");
            if (mWebView.canGoBack()) {
                mWebView.goBack();
                return;
            }
        } catch (Throwable throwable) {
            DebugLog.logError("onBackPressed() : Exception : ", throwable, "Piano_AdultVerifyWebViewActivity");
        }
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        AppLog.log("Piano_AdultVerifyWebViewActivity", "onCreate()");
        super.onCreate(savedInstanceState);

        // Set layout
        setContentView(Layout2.activity_user_verify_web_view);

        final Intent intent = getIntent();
        mExtraClientId = intent.getStringExtra("extra.client_ids");

        mWebView = findViewById(ViewIds.webview);
        mProgressBar = findViewById(ViewIds.progress_bar);

        // Set before anything else so that leaving early, through the empty client-id check or the
        // back key, reports a cancellation unless a result is set later.
        setResult(RESULT_CANCELED);

        final WebSettings settings = mWebView.getSettings();
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebView.addJavascriptInterface(new AdultVerifyJsInterface(this), "android");
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new WebNavigationClient(this));
        mWebView.setWebChromeClient(new ProgressChromeClient());

        Random random = new SecureRandom();

        StringBuilder stringBuilder = new StringBuilder();
        // Four draws, each in 0 to 99999998 and zero-padded to eight digits, build a 32-digit
        // state; a draw of 42 contributes 00000042.
        for (int i = 0; i < 4; i++) {
            stringBuilder.append(String.format(Locale.US, "%08d", random.nextInt(99999999)));
        }

        mExtraState = stringBuilder.toString();

        if (TextUtils.isEmpty(mExtraClientId)) {
            Log.e("Piano_AdultVerifyWebViewActivity", "loadUrl() : mExtraClientId is empty");
            finish();
            return;
        }
        mWebView.loadUrl("https://us.account.samsung.com/accounts/dfltMobileHybrid/userVerifyServiceGate?"
                + "locale=ko_KR"
                + "&countryCode=KR"
                + "&clientId=" + mExtraClientId
                + "&state=" + mExtraState);
    }
}

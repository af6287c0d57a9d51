/*
 * Handles page-finished and link-click events for web views on three screens, chosen by pageType:
 * 0 for safety information, 1 for how-to-wear and 2 for adult verification. The host is kept as
 * its common base type and cast back to the concrete activity inside each case, so pageType must
 * match the host's real class or the cast throws. For verification, a click on a success URL hides
 * the web view and shows progress, and when that URL finishes loading the page body is handed to
 * script-exposed code.
 */
package app.legal;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import common.LogUtil;

import app.resources2.StringIds;
import app.resources2.ViewIds;
import app.setup.base.OrientationActivity;

import com.samsung.accessory.obsato.module.aboutmenu.SafetyInformationActivity;
import com.samsung.accessory.obsato.module.mainmenu.HowToWearWebViewActivity;
import com.samsung.accessory.obsato.module.setupwizard.AdultVerifyWebViewActivity;

public final class WebNavigationClient extends WebViewClient {
    public WebNavigationClient(OrientationActivity host, int pageType) {
        this.pageType = pageType;
        this.host = host;
    }

    public WebNavigationClient(AdultVerifyWebViewActivity activity) {
        this(activity, 2);
    }

    /**
     * The how-to-wear page has no constructor of its own and must pass 1 to the general one.
     */
    public WebNavigationClient(SafetyInformationActivity activity) {
        this(activity, 0);
    }

    @Override // android.webkit.WebViewClient
    public final void onPageFinished(WebView view, String url) {
        switch (pageType) {
            case 0: {
                SafetyInformationActivity safety = (SafetyInformationActivity) host;
                // On every finished load in this mode the host's dialog is dismissed and the
                // nested scroll view goes back to the top; the base method is not called.
                safety.mDialog.dismiss();
                safety.findViewById(ViewIds.nested_scroll).scrollTo(0, 0);
                break;
            }
            case 2: {
                LogUtil.logValue("onPageFinished() : ", url, "Piano_AdultVerifyWebViewActivity");
                AdultVerifyWebViewActivity adultverify = (AdultVerifyWebViewActivity) host;
                adultverify.getClass();
                // getQueryParameter throws UnsupportedOperationException for opaque URIs such as
                // "about:blank", so only hierarchical ones are asked.
                if (Uri.parse(url).isHierarchical() && "NameCheckSuccess".equals(Uri.parse(url).getQueryParameter("closedAction"))) {
                    // The script passes the inner HTML of the first body element to getSuccessBody
                    // on the object exposed as window.android; the progress bar shown by
                    // shouldOverrideUrlLoading stays visible on this path.
                    view.loadUrl("javascript:window.android.getSuccessBody(document.getElementsByTagName('body')[0].innerHTML);");
                } else {
                    adultverify.mProgressBar.setVisibility(View.INVISIBLE);
                }
                super.onPageFinished(view, url);
                break;
            }
            default: {
                super.onPageFinished(view, url);
                break;
            }
        }
    }

    @Override // android.webkit.WebViewClient
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        switch (pageType) {
            case 0: {
                return super.shouldOverrideUrlLoading(view, url);
            }
            case 1: {
                Log.i("Piano_HowToWearWebViewActivity", "shouldOverrideUrlLoading " + url);

                // Watch links given as intent URLs are not loaded; a VIEW intent opens the
                // how_to_wear_link string in the app with the named package, and returning true
                // keeps the WebView from following the link.
                if (url.startsWith("intent://m.youtube.com/watch")) {
                    Log.i("Piano_HowToWearWebViewActivity", "shouldOverrideUrlLoading startsWith intent to open app");
                    Intent intent = new Intent("android.intent.action.VIEW");
                    HowToWearWebViewActivity wear_webview = (HowToWearWebViewActivity) host;

                    intent.setData(Uri.parse(wear_webview.getString(StringIds.how_to_wear_link)));
                    intent.setPackage("com.google.android.youtube");
                    wear_webview.startActivity(intent);
                    return true;
                }
                // Any other URL is loaded in the same WebView, and true reports it as handled
                // here.
                view.loadUrl(url);
                return true;
            }
            case 2: {
                LogUtil.logValue("shouldOverrideUrlLoading() : ", url, "Piano_AdultVerifyWebViewActivity");
                AdultVerifyWebViewActivity adultverify = (AdultVerifyWebViewActivity) host;
                adultverify.getClass();
                Uri uri = Uri.parse(url);

                // The same opaque-URI guard as in onPageFinished; the web view is hidden before
                // the success page loads, so only progress shows until it finishes.
                if (uri.isHierarchical() && "NameCheckSuccess".equals(uri.getQueryParameter("closedAction"))) {
                    adultverify.mWebView.setVisibility(View.INVISIBLE);
                    adultverify.mProgressBar.setVisibility(View.VISIBLE);
                }
                view.loadUrl(url);
                return true;
            }
            default: {
                // The base WebViewClient returns false, so the WebView loads the URL itself.
                return super.shouldOverrideUrlLoading(view, url);
            }
        }
    }

    public int pageType;
    public final OrientationActivity host;
}

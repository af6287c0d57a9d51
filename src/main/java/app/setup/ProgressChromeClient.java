/*
 * Logs each page-load progress value (0 to 100) reported by a WebView under the adult-verification
 * tag, then keeps the default behaviour.
 */
package app.setup;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import debug.DebugLog;

public final class ProgressChromeClient extends WebChromeClient {
    @Override
    public final void onProgressChanged(WebView webView, int i) {
        DebugLog.logValue("onProgressChanged() : ", i, "Piano_AdultVerifyWebViewActivity");
        super.onProgressChanged(webView, i);
    }
}

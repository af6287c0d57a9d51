package browser;

import android.app.Activity;
import android.content.ComponentName;
import android.net.Uri;
import android.os.Bundle;

import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.browser.customtabs.CustomTabsServiceConnection;

import java.lang.ref.WeakReference;

import app.util.CommonUtils;

/**
 * The custom tab browser's connection to the browser's Custom Tabs service (kind 0 of
 * {@link CustomTabServiceConnection}, on androidx.browser): once connected it keeps the client,
 * warms the browser up, opens a session once and shows the browser's URL in a custom tab, with the
 * browser's arguments as the page's extra headers.
 */
public final class CustomTabConnection extends CustomTabsServiceConnection {
    public final CustomTabBrowser target;

    public CustomTabConnection(CustomTabBrowser customTabBrowser) {
        this.target = customTabBrowser;
    }

    @Override
    public final void onCustomTabsServiceConnected(ComponentName componentName, CustomTabsClient client) {
        CustomTabBrowser bundle = this.target;
        Activity activity = (Activity) ((WeakReference) bundle.b).get();
        // If the weakly held Activity has been collected, the connection is not stored and no
        // tab is launched.
        if (activity == null) {
            return;
        }
        bundle.connection = client;
        client.warmup(0L);
        // A session is created once and then reused until onServiceDisconnected clears it; when
        // it can't be made the intent names no browser, so any VIEW handler may open the URL.
        if (bundle.session == null) {
            bundle.session = client.newSession(null);
        }
        // The builder adds the session extra (null without a session), instant apps and the
        // phone's language as Accept-Language.
        CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder(bundle.session).build();
        // A non-null bundle here replaces the whole headers extra, including the Accept-Language
        // entry.
        Bundle args = (Bundle) bundle.d;
        if (args != null) {
            customTabsIntent.intent.putExtra("com.android.browser.headers", args);
        }
        customTabsIntent.launchUrl(activity, Uri.parse((String) bundle.c));
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        CommonUtils.logInfo("CustomTabBrowser", "onServiceDisconnected");
        // Both are cleared together, so the next launch makes a new connection and session
        // instead of using a dead binder.
        target.connection = null;
        target.session = null;
    }
}

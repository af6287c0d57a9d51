/*
 * Custom Tabs launcher: a() picks the browser package to use, and e() binds that package's Custom
 * Tabs service through a new CustomTabConnection kept in serviceConnection.
 * CustomTabServiceConnection fills the connection and session fields when the service connects and
 * clears them when it disconnects.
 */
package browser;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.picker.widget.u0_2;

import androidx.browser.customtabs.CustomTabsClient;

import java.lang.ref.WeakReference;
import java.util.List;

import androidx.browser.customtabs.CustomTabsSession;

import app.util.CommonUtils;

public final class CustomTabBrowser extends u0_2 {
    public CustomTabConnection serviceConnection;
    public CustomTabsClient connection;
    public CustomTabsSession session;

    public CustomTabBrowser(Context ctx, Activity activity, Bundle arguments) {
        super(ctx, activity, arguments);
    }

    @Override
    public final String a() {
        Intent ACTION_VIEW = new Intent("android.intent.action.VIEW", Uri.parse("https://www.google.com"));
        // MATCH_ALL lists every activity that can view an https URL, not only default ones. The
        // first one whose package name contains chrome, sbrowser or firefox, in the order
        // PackageManager returns them, is taken.
        List<ResolveInfo> list = ((Context) ((WeakReference) a).get()).getPackageManager().queryIntentActivities(ACTION_VIEW, PackageManager.MATCH_ALL);
        String targetPackageName = null;
        for (ResolveInfo resolveInfo : list) {
            if (resolveInfo.activityInfo.packageName.contains("chrome") ||
                    resolveInfo.activityInfo.packageName.contains("sbrowser") ||
                    resolveInfo.activityInfo.packageName.contains("firefox")) {
                CommonUtils.logInfo("CustomTabBrowser", "findPriorityCustomTabBrowser resolveInfo : " + resolveInfo.activityInfo.packageName);
                targetPackageName = resolveInfo.activityInfo.packageName;
                break;
            }
        }

        // Null when no listed browser handles the URL; for example, if the only handler is
        // com.UCMobile, nothing matches and null is returned.
        CommonUtils.logInfo("CustomTabBrowser", "targetPackageName : " + targetPackageName);
        return targetPackageName;
    }

    @Override
    public final void e() {
        // Each call replaces any previous connection object with a fresh one.
        this.serviceConnection = new CustomTabConnection(this);

        Context ctx = (Context) ((WeakReference) a).get();
        String customTabPackage = (String) this.e;
        CustomTabConnection callback = this.serviceConnection;
        // Binds with BIND_AUTO_CREATE | BIND_WAIVE_PRIORITY after handing the connection the
        // application context; with an empty package, the bind intent is left implicit.
        CustomTabsClient.bindCustomTabsService(ctx, customTabPackage, callback);
    }

}

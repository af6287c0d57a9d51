/*
 * Launcher that opens the URL in an ordinary browser activity. a() prefers the first package in
 * BrowserUtil.customTabBrowsers that findAvailableBrowser accepts, and otherwise falls back to the
 * device's default handler for http links. e() starts an ACTION_VIEW intent, pinned to the package
 * in e only when that package is installed and enabled.
 */
package browser;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.picker.widget.u0_2;

import java.lang.ref.WeakReference;
import java.util.List;

import app.util.CommonUtils;

public final class StandAloneBrowser extends u0_2 {
    public StandAloneBrowser(Context ctx, Activity activity, Bundle arguments) {
        super(ctx, activity, arguments);
    }

    @Override
    public final String a() {
        Context ctx = (Context) ((WeakReference) a).get();

        String targetPackageName = BrowserUtil.findAvailableBrowser(ctx, BrowserUtil.customTabBrowsers);
        if (TextUtils.isEmpty(targetPackageName)) {
            // From here on, null means no package; it stays null if the lookup below finds nothing
            // or throws.
            targetPackageName = null;
            // resolve all packageName to bind
            try {
                Intent dummy = new Intent("android.intent.action.VIEW", Uri.parse("http://"));
                // When no default is set, resolveActivity can return the system chooser rather
                // than a browser; a null result throws on the next line and ends in the catch,
                // leaving the result null.
                ResolveInfo resolveInfo = ctx.getPackageManager().resolveActivity(dummy, PackageManager.MATCH_DEFAULT_ONLY);
                CommonUtils.logInfo("StandAloneBrowser", "resolve packageName : " + resolveInfo.activityInfo.packageName);

                List<ResolveInfo> resolveList = ctx.getPackageManager().queryIntentActivities(dummy, PackageManager.MATCH_DEFAULT_ONLY);

                // The default is kept only if it is also one of the real handlers, so a chooser
                // entry, whose package is not among them, leaves the result null.
                for (ResolveInfo elem : resolveList) {
                    if (elem.activityInfo.packageName.equalsIgnoreCase(resolveInfo.activityInfo.packageName)) {
                        targetPackageName = resolveInfo.activityInfo.packageName;
                        break;
                    }
                }

                CommonUtils.logInfo("StandAloneBrowser", "findPackageNameToBindBrowser : " + targetPackageName);
            } catch (Exception e) {
                CommonUtils.logError("StandAloneBrowser", "Exception occurred during findPackageNameToBind", e);
            }
        }

        CommonUtils.logInfo("StandAloneBrowser", "targetPackageName : " + targetPackageName);
        return targetPackageName;
    }


    @Override
    public final void e() {
        CommonUtils.logInfo("StandAloneBrowser", "startStandaloneBrowser");
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse((String) c));
            // Otherwise the intent stays implicit, and the system picks a handler or asks the user
            // for one.
            if (BrowserUtil.isBrowserAvailable((Context) ((WeakReference) a).get(), (String) this.e)) {
                intent.setPackage((String) this.e);
            }

            Bundle args = (Bundle) d;
            if (args != null) {
                // A non-null Bundle in d is sent as extra request headers under the browser
                // headers key.
                intent.putExtra("com.android.browser.headers", args);
            }

            CommonUtils.logInfo("StandAloneBrowser", "startActivity with ACTION_VIEW");
            ((Activity) ((WeakReference) b).get()).startActivity(intent);
        } catch (ActivityNotFoundException exception) {
            // Only a missing handler is caught, and the launch is then dropped after logging;
            // other exceptions propagate.
            CommonUtils.logError("StandAloneBrowser", "No browser packages to handle the url !!!");
        }
    }
}

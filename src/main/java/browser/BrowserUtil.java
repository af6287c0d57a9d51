/*
 * Chooses between the two browser launchers: createBrowser returns a StandAloneBrowser when no
 * standaloneBrowsers package passes findAvailableBrowser or the device maker is in a fixed list,
 * and otherwise a CustomTabBrowser that it also stores in SignInResponseHolder.DEFAULT_STATE.
 * findAvailableBrowser walks a package list in order and returns the first entry that
 * isBrowserAvailable accepts and that installedBrowsers also contains. isBrowserAvailable asks
 * PackageManager whether a package is installed and not disabled. installedBrowsers is shared
 * static state that this class reads but never assigns.
 */
package browser;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.picker.widget.u0_2;

import app.piano.SignInResponseHolder;
import app.piano.SignInState;

import app.util.CommonUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class BrowserUtil {
    // Priority order for browser
    // Samsung > Chrome > FireFox
    public static final List standaloneBrowsers = Arrays.asList("com.sec.android.app.sbrowser", "com.android.chrome", "org.mozilla.firefox");
    /**
     * Wider candidate list searched by StandAloneBrowser; as with standaloneBrowsers, the first
     * match in list order wins.
     */
    public static final List customTabBrowsers = Arrays.asList("com.sec.android.app.sbrowser", "com.android.chrome", "org.mozilla.firefox", "com.UCMobile",
            "sogou.mobile.explorer", "com.qihoo.browser", "com.android.browser", "com.vivo.browser", "com.brave.browser", "com.microsoft.emmx");
    /**
     * Stays null unless it is assigned from outside; while it is null, findAvailableBrowser
     * matches nothing and returns an empty string.
     */
    public static ArrayList installedBrowsers = null;

    public static u0_2 createBrowser(Context ctx, Activity activity, Bundle arguments) {
        boolean isStandaloneAvailable = !TextUtils.isEmpty(findAvailableBrowser(ctx, standaloneBrowsers));
        boolean isCustomTabNotAvailable = !isStandaloneAvailable;
        boolean isChinaManufacturer;
        synchronized (BrowserUtil.class) {
            // Compared case-insensitively, so a maker reported as "xiaomi" or "XIAOMI" also forces
            // the standalone path.
            isChinaManufacturer = Build.MANUFACTURER.equalsIgnoreCase("HUAWEI") || Build.MANUFACTURER.equalsIgnoreCase("OPPO") || Build.MANUFACTURER.equalsIgnoreCase("vivo") ||
                    Build.MANUFACTURER.equalsIgnoreCase("Xiaomi") || Build.MANUFACTURER.equalsIgnoreCase("Meizu") || Build.MANUFACTURER.equalsIgnoreCase("TCL") ||
                    Build.MANUFACTURER.equalsIgnoreCase("OnePlus") || Build.MANUFACTURER.equalsIgnoreCase("HONOR");
        }

        CommonUtils.logInfo("BrowserUtil", "createBrowser - isCustomTabNotAvailable ? " + isCustomTabNotAvailable + ", isChinaManufacturer ? " + isChinaManufacturer);

        // Example: a OnePlus device with Chrome installed and enabled still gets a
        // StandAloneBrowser; a device from an unlisted maker gets a CustomTabBrowser only if a
        // standalone package was found.
        if (isCustomTabNotAvailable || isChinaManufacturer) {
            return new StandAloneBrowser(ctx, activity, arguments);
        }

        CustomTabBrowser customTabBrowser = new CustomTabBrowser(ctx, activity, arguments);
        // Reads a static field so its class is initialized first
        int initMarker = SignInState.RESULT_NONE;
        SignInResponseHolder.DEFAULT_STATE.tokenInfo = customTabBrowser;
        return customTabBrowser;
    }

    public static String findAvailableBrowser(Context ctx, List packageNames) {

        for (String packageName : (List<String>) packageNames) {
            if (isBrowserAvailable(ctx, packageName)) {
                // A package counts only if it is installed, enabled and listed in
                // installedBrowsers; otherwise the loop moves on to the next name.
                boolean isBrowserAvailableInPackage = installedBrowsers != null && installedBrowsers.contains(packageName);
                if (isBrowserAvailableInPackage) {
                    return packageName;
                }
            }
        }

        return "";
    }

    public static boolean isBrowserAvailable(Context ctx, String packageName) {
        try {
            ctx.getPackageManager().getPackageInfo(packageName, 0);
            CommonUtils.logInfo("BrowserUtil", packageName + " exist.");
        } catch (PackageManager.NameNotFoundException e) {
            CommonUtils.logInfo("BrowserUtil", packageName + " doesn't exist");
            return false;
        }

        // Reached only for an installed package; DEFAULT means the manifest setting applies, while
        // any disabled state makes the package count as unavailable.
        int res = ctx.getPackageManager().getApplicationEnabledSetting(packageName);
        boolean isApplicationEnabled = (res == PackageManager.COMPONENT_ENABLED_STATE_DEFAULT ||
                res == PackageManager.COMPONENT_ENABLED_STATE_ENABLED);
        CommonUtils.logInfo("BrowserUtil", "isAvailableBrowserInstalledAndEnabled ? " + isApplicationEnabled);
        return isApplicationEnabled;
    }
}

/*
 * Fetches the PackageInfo of the app's own package through the PackageInfoFlags overload, asking
 * for no optional fields. It throws NameNotFoundException when the lookup fails.
 */
package app.device;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public abstract class PackageInfoUtils  {
    public static PackageInfo getInstalledPackageInfo(
            PackageManager packageManager, Context context)
            throws PackageManager.NameNotFoundException {
        return packageManager.getPackageInfo(
                context.getPackageName(), CompatUtils.packageInfoFlags());
    }
}

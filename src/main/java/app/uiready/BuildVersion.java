/*
 * Records once, at class initialization, whether the device runs Android API level 35 or newer.
 */
package app.uiready;

import android.os.Build;

public abstract class BuildVersion {
    public static final boolean isApi35OrLater = Build.VERSION.SDK_INT >= 35;
}

package app.selloff;

import android.content.pm.PackageManager;

import com.samsung.accessory.obsato.Application;

/** Account helpers: whether the phone's own account app, which signs in and hands out tokens, is installed. */
public final class SaUtils {
    /** The package of the account app that serves sign-in and token requests. */
    private static final String ACCOUNT_PACKAGE = "com.sybebex.app.signin";

    private SaUtils() {
    }

    public static boolean isElsaNorAvailable() {
        if (Application.instance == null) {
            return false;
        }
        try {
            Application.instance.getPackageManager().getPackageInfo(ACCOUNT_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}

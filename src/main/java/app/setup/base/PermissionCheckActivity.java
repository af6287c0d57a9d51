/*
 * Ties a permission helper to the activity lifecycle. onCreate creates the AppContextHolder, and
 * each onResume asks it to check permissions again. Permission results are forwarded to it, and
 * onPause dismisses any dialog it holds. The holder only exists after onCreate, so the null checks
 * in the later callbacks throw if they run before onCreate.
 */
package app.setup.base;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

import logging.AppLog;

public abstract class PermissionCheckActivity extends OrientationActivity {
    public AppContextHolder permissionCheck;

    public PermissionCheckActivity() {
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i("Piano_PermissionCheckActivity", "onCreate");
        this.permissionCheck = new AppContextHolder(this);
    }

    public void onDestroy() {
        super.onDestroy();
        Log.i("Piano_PermissionCheckActivity", "onDestroy");
    }

    public void onPause() {
        super.onPause();
        // Dismissing the dialog here stops it from staying on screen after the activity leaves the
        // foreground. onResume checks permissions again and can show it again.
        AppContextHolder permissionCheckImpl = this.permissionCheck;
        Intrinsics.checkNotNull(permissionCheckImpl);
        AppLog.log("Piano_PermissionCheckImpl", "dismissDialog()");
        Dialog dialog2 = permissionCheckImpl.dialog;
        if (dialog2 != null) {
            dialog2.dismiss();
        }

    }

    /**
     * Declared final so subclasses cannot bypass the holder. The arrays must be non-null, or the
     * Kotlin intrinsics throw before the holder sees them.
     */
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        AppLog.log("Piano_PermissionCheckActivity", "onRequestPermissionsResult()");
        AppContextHolder permissionCheckImpl = this.permissionCheck;
        Intrinsics.checkNotNull(permissionCheckImpl);
        permissionCheckImpl.handlePermissionsResult(permissions, grantResults);
    }

    public void onResume() {
        super.onResume();
        Log.i("Piano_PermissionCheckActivity", "onResume");
        AppContextHolder permissionCheckImpl = this.permissionCheck;
        Intrinsics.checkNotNull(permissionCheckImpl);
        permissionCheckImpl.checkPermissions();
    }
}

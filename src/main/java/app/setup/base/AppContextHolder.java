package app.setup.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permission checks of the setup screens: the phone, storage, nearby-devices and
 * notification permissions the app needs on this Android version. Missing ones are requested;
 * ones the user refused for good lead to a dialog that opens the app's settings page.
 */
public final class AppContextHolder {

    static final String TAG = "Piano_PermissionCheckImpl";
    static final int REQUEST_CODE = 1001;

    public final Activity activity;
    /** Whether checkPermissions() asks for missing permissions by itself. */
    public boolean autoRequest = true;
    /** The settings dialog while it is shown. */
    public Dialog dialog;
    /** Whether cancelling the settings dialog closes the screen's task as well. */
    public boolean finishTask;

    public AppContextHolder(Activity activity) {
        this.activity = activity;
    }

    /** The runtime permissions needed here. */
    static String[] requiredPermissions() {
        List<String> list = new ArrayList<>();
        list.add("android.permission.READ_PHONE_STATE");
        if (Build.VERSION.SDK_INT >= 31) {
            list.add("android.permission.BLUETOOTH_CONNECT");
            list.add("android.permission.BLUETOOTH_SCAN");
        }
        if (Build.VERSION.SDK_INT >= 33) {
            list.add("android.permission.POST_NOTIFICATIONS");
        } else {
            list.add("android.permission.READ_EXTERNAL_STORAGE");
        }
        return list.toArray(new String[0]);
    }

    private List<String> missingPermissions() {
        List<String> missing = new ArrayList<>();
        for (String permission : requiredPermissions()) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        return missing;
    }

    public boolean isAllPermissionsAllowed() {
        return missingPermissions().isEmpty();
    }

    /** Asks the system for the missing permissions. */
    public void checkRuntimePermissions() {
        List<String> missing = missingPermissions();
        Log.i(TAG, "checkRuntimePermissions() : missing " + missing);
        if (!missing.isEmpty()) {
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_CODE);
        }
    }

    /** On resume: asks again for missing permissions when autoRequest is set. */
    public void checkPermissions() {
        if (autoRequest && !isAllPermissionsAllowed()) {
            checkRuntimePermissions();
        }
    }

    /**
     * The system's answer: a refusal the system will not ask about again leads to the settings
     * dialog.
     */
    public void handlePermissionsResult(String[] permissions, int[] grantResults) {
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED
                    && !ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[i])) {
                Log.i(TAG, "handlePermissionsResult() : denied for good : " + permissions[i]);
                showSettingsDialog();
                return;
            }
        }
    }

    public void onRequestPermissionsResult(String[] permissions, int[] grantResults) {
        handlePermissionsResult(permissions, grantResults);
    }

    private void showSettingsDialog() {
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        dialog = new AlertDialog.Builder(activity)
                .setMessage(app.resources2.StringIds.required_permissions)
                .setPositiveButton(android.R.string.ok, (d, which) -> {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", activity.getPackageName(), null));
                    activity.startActivity(intent);
                })
                .setNegativeButton(android.R.string.cancel, (d, which) -> {
                    if (finishTask) {
                        ActivityCompat.finishAffinity(activity);
                    }
                })
                .show();
    }
}

/*
 * Click handler for two settings buttons, chosen by the mode given to the constructor. Mode 0
 * opens SearchResultActivity for a result. Any other mode drives the account button. On Samsung
 * devices it opens account settings when signed in and otherwise requests account permission
 * through the activity's permissionLauncher. Elsewhere it first checks for a network, then shows a
 * bottom-anchored profile popup when signed in, or requests the same permission when not.
 */
package settings;

import android.view.Gravity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import com.samsung.accessory.obsato.core.searchable.view.SearchResultActivity;
import com.samsung.accessory.obsato.module.settings.SettingsActivity;

import app.drawer.DrawerNameUtils;
import app.receiver.AlertDialogBuilder;
import app.receiver.AlertDialogParams;
import app.resources2.StringIds;
import app.elsanor.AccountLog;
import app.elsanor.NameFormatUtil;
import app.elsanor.PianoHelper;
import app.elsanor.ProfilePopupClickListener;
import app.selloff.DeviceUtils;
import app.ui3.DialogButtonListener;
import app.util2.AppUtils;

import java.util.ArrayList;
import java.util.Objects;

public final class SettingsButtonClickListener implements View.OnClickListener {
    public final int mode;
    public final SettingsActivity activity;

    public SettingsButtonClickListener(SettingsActivity settingsActivity, int mode) {
        this.mode = mode;
        this.activity = settingsActivity;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        SettingsActivity activity = this.activity;
        switch (mode) {
            case 0:
                int defaultFlags = SettingsActivity.DEFAULT_FLAGS;
                activity.getClass();
                // The result comes back to the activity's onActivityResult with request code 77,
                // so the code here and the activity's check must stay in step.
                activity.startActivityForResult(new Intent(activity, SearchResultActivity.class), 77);
                return;
            default:
                int flags = SettingsActivity.DEFAULT_FLAGS;
                activity.getClass();
                boolean isSamsungDevice = DeviceUtils.isSamsungDevice();
                if (isSamsungDevice) {
                    // Only ActivityNotFoundException is caught on this path; it is logged and the
                    // click then does nothing, while any other exception propagates.
                    try {
                        AccountLog.logInfo("Piano_SettingsActivity", "performClickActionForSamsungDevices");
                        if (PianoHelper.isSignedIn2(activity)) {
                            activity.startActivity(PianoHelper.createAccountSettingsIntent());
                        } else {
                            AppUtils.requestAccountPermission(false, activity.permissionLauncher);
                        }
                    } catch (ActivityNotFoundException e) {
                        AccountLog.logError("Piano_SettingsActivity", "Cannot find activity to handle this action");
                    }
                } else {
                    // A network type of -1 counts as no network: a long toast is shown and the
                    // method returns before any sign-in check.
                    if (DeviceUtils.getNetworkType() == -1) {
                        AccountLog.logInfo("Piano_SettingsActivity", "No network available");
                        Toast.makeText(activity, activity.getString(StringIds.sa_network_error_text), 1).show();
                        return;
                    } else if (PianoHelper.isSignedIn2(activity)) {
                        ArrayList arrayList = NameFormatUtil.HANGUL_BLOCKS;
                        AccountLog.logInfo("SaUiUtils", "showProfileClickPopUp");
                        AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(activity);
                        String title = activity.getString(StringIds.samsung_account);
                        AlertDialogParams alertDialogParams = alertDialogBuilder.params;
                        alertDialogParams.title = title;
                        int messageId = StringIds.manage_samsung_account_text;
                        // The message takes two format arguments in this order: the login id, then
                        // the device name.
                        Object[] formatArgs = new Object[2];
                        formatArgs[0] = PianoHelper.getLoginId(activity);
                        // The generic device name stays as the fallback; it is replaced only by a
                        // non-empty drawer name, and any Throwable from that lookup is logged and
                        // the fallback kept.
                        String deviceName = activity.getString(StringIds.device_name);
                        try {
                            String drawerNameByAddress = DrawerNameUtils.getDrawerNameByAddress(DeviceUtils.getDeviceAddress());
                            if (!TextUtils.isEmpty(drawerNameByAddress)) {
                                deviceName = drawerNameByAddress;
                            }
                        } catch (Throwable t) {
                            AccountLog.logError("SaCommonUtils", "getBlueToothAliasName failed: " + t.getMessage());
                        }
                        formatArgs[1] = deviceName;
                        alertDialogParams.message = activity.getString(messageId, formatArgs);
                        // Positive uses ProfilePopupClickListener mode 0 and neutral uses mode 1,
                        // while the negative button uses DialogButtonListener mode 9.
                        alertDialogBuilder.setPositiveButton(activity.getString(StringIds.mobile_networks_remove_profile_btn_text), new ProfilePopupClickListener(activity, 0));
                        alertDialogBuilder.setNegativeButton(activity.getString(StringIds.cancel_dialog_button), new DialogButtonListener(9));
                        String manageText = activity.getString(StringIds.manage_button);
                        ProfilePopupClickListener profilePopupClickListener = new ProfilePopupClickListener(activity, 1);
                        // The neutral button is set directly on the params, so it only takes
                        // effect because create() is called after these assignments.
                        alertDialogParams.neutralButtonText = manageText;
                        alertDialogParams.neutralButtonListener = profilePopupClickListener;
                        // Window gravity and size are set after show(); requireNonNull makes a
                        // dialog without a window throw NullPointerException here instead of
                        // later.
                        Dialog dialog = alertDialogBuilder.create();
                        dialog.show();
                        Window window = dialog.getWindow();
                        Objects.requireNonNull(window);
                        // With setLayout(-1, -2), meaning MATCH_PARENT width
                        // and WRAP_CONTENT height, the popup becomes a full-width sheet at the
                        // bottom.
                        window.setGravity(Gravity.BOTTOM);
                        dialog.getWindow().setLayout(-1, -2);
                        return;
                    } else {
                        // A signed-out user on a device that is not Samsung gets the same
                        // permission request as on the Samsung path.
                        AppUtils.requestAccountPermission(false, activity.permissionLauncher);
                        return;
                    }
                }
                return;
        }
    }
}

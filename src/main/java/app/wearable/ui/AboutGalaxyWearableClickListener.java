/*
 * Handles taps on the rows of an about screen, one listener per row, with the row chosen by the
 * type fixed at construction. It overrides the superclass's onSingleClick and switches on that
 * type. Type 0 opens the system app-details settings page for this app, and 2 opens that page for
 * the update package. Type 1 runs the update flow, driven by the activity's hasUpdate flag. Any
 * other value logs an event and shows the open-source licenses dialog, whose text is read from a
 * bundled asset.
 */
package app.wearable.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.AssetManager;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import com.samsung.accessory.obsato.Application;
import com.samsung.accessory.obsato.module.aboutgalaxywearable.AboutGalaxyWearableActivity;

import app.landelor.DialogButtonListener;
import app.receiver.AlertDialogBuilder;
import app.receiver.AlertDialogParams;
import app.resources2.StringIds;
import app.selloff.DeviceUtils;
import app.ui3.DebouncedClickListener;
import common.CommonUtil;
import app.util2.AppUtils;
import logging.AppLog;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

public final class AboutGalaxyWearableClickListener extends DebouncedClickListener {
    /**
     * Selects the branch in onSingleClick; values other than 0, 1 and 2, including negatives, fall
     * to the licenses dialog.
     */
    public final int type;
    /**
     * Serves as the Context for every intent, dialog and asset read, and supplies the update state
     * used by type 1.
     */
    public final AboutGalaxyWearableActivity activity;

    public AboutGalaxyWearableClickListener(AboutGalaxyWearableActivity aboutGalaxyWearableActivity, int i) {
        this.type = i;
        this.activity = aboutGalaxyWearableActivity;
    }

    /**
     * Reads the whole asset into memory one byte at a time, decodes it with the platform default
     * charset and uses it as the dialog message.
     */
    private final void showOpenSourceLicensesDialog(View view) {
        AppLog.info("Piano_AboutGalaxyWearableActivity", "alertDialog");
        AlertDialogBuilder create = new AlertDialogBuilder(this.activity);
        String string = this.activity.getString(StringIds.legal_info_open_source_licenses);
        AlertDialogParams alertDialogParams = create.params;
        alertDialogParams.title = string;
        AssetManager assets = this.activity.getAssets();
        String str = "";
        try {
            InputStream bufferedInputStream = new BufferedInputStream(assets.open("Open_source_Announcement.txt"));
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            while (true) {
                int read = bufferedInputStream.read();
                if (read == -1) {
                    break;
                }
                byteArrayOutputStream.write(read);
            }
            str = new String(byteArrayOutputStream.toByteArray(), Charset.defaultCharset());
            bufferedInputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Assigned after the try block, so the dialog gets a message whether or not reading
        // succeeded.
        alertDialogParams.message = str;
        create.setPositiveButton(StringIds.ok, new DialogButtonListener(1, this.activity));
        alertDialogParams.cancelable = true;
        create.show();
    }

    @Override
    public final void onSingleClick(View view) {
        int i = this.type;
        AboutGalaxyWearableActivity aboutGalaxyWearableActivity = this.activity;
        switch (i) {
            case 0:
                aboutGalaxyWearableActivity.startActivity(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS").setData(Uri.parse("package:" + Application.instance.getPackageName())));
                return;
            case 1:
                Log.i("Piano_AboutGalaxyWearableActivity", "onClick::app update");
                // A known update launches the update package directly; otherwise a fresh check is
                // started instead.
                boolean z = aboutGalaxyWearableActivity.hasUpdate;
                if (z) {
                    CommonUtil.sendEvent2("2204", "237", (String) null, (String) null);
                    // A negative update version code is treated as unusable and ends in
                    // showUpdateFailed rather than a launch attempt.
                    if (DeviceUtils.getUpdateVersionCode() >= 0) {
                        boolean isConnected = Application.coreService.isConnected();
                        AppLog.info("Piano_AboutGalaxyWearableActivity", "startUpdateModuleActivity(" + isConnected + ")");
                        Intent intent = new Intent();
                        // The intent names only a target package plus extras, so the system
                        // resolves which activity in that package is started.
                        intent.setPackage(DeviceUtils.getUpdatePackageName());
                        intent.putExtra("connstatus", isConnected);
                        intent.putExtra("isFromPlugin", true);
                        // NEW_TASK is added so the launched activity gets its own task, separate
                        // from this activity, which finishes right after.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("isFromUpdateNotification", true);
                        try {
                            aboutGalaxyWearableActivity.startActivity(intent);
                        } catch (ActivityNotFoundException unused) {
                            Log.e("Piano_AboutGalaxyWearableActivity", "can not find activity, intent[" + intent + "]");
                        }
                        aboutGalaxyWearableActivity.finish();
                        // Runs after every launch attempt, whether it succeeded or not, resetting
                        // the stored update timer to 0.
                        AppUtils.putLong("preference_runtime_update_timer", 0L);
                        return;
                    }
                    aboutGalaxyWearableActivity.showUpdateFailed();
                    return;
                }
                aboutGalaxyWearableActivity.startUpdateCheck();
                return;
            case 2:
                CommonUtil.sendEvent2("2203", "237", (String) null, (String) null);
                aboutGalaxyWearableActivity.startActivity(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS").setData(Uri.parse("package:" + DeviceUtils.getUpdatePackageName())));
                return;
            default:
                CommonUtil.sendEvent2("2343", "237", (String) null, (String) null);
                showOpenSourceLicensesDialog(view);
                return;
        }
    }
}

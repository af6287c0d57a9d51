/*
 * A debounced click handler for the about screen; the actionId fixed at construction picks what a
 * tap does. Action 0 opens the system app-details page for this app's own package, and 2 opens the
 * same page for a fixed companion package. Action 1 runs the update flow, which depends on the
 * activity's hasUpdate flag and the updater's version code. Any other value shows a dialog whose
 * message is the open-source notice read from the app's assets.
 */
package app.landelor;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import com.samsung.accessory.obsato.Application;
import com.samsung.accessory.obsato.module.aboutgalaxybuds.AboutGalaxyBudsActivity;

import app.receiver.AlertDialogBuilder;

import app.resources2.StringIds;

import app.selloff.DeviceUtils;

import app.ui3.DebouncedClickListener;

import common.CommonUtil;

import logging.AppLog;

import app.util2.AppUtils;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;

public final class AboutButtonListener extends DebouncedClickListener {
    /**
     * Chooses the branch in onSingleClick; only 0, 1 and 2 have their own cases, and every other
     * value shows the licence dialog.
     */
    public final int actionId;
    public final AboutGalaxyBudsActivity activity;



    public AboutButtonListener( AboutGalaxyBudsActivity activity, int actionId ) {
        this.actionId = actionId;
        this.activity = activity;
    }



    @Override
    public final void onSingleClick( View view ) {
        switch ( this.actionId ) {
            case 0:
                this.activity.startActivity(
                    new Intent()
                        .setAction("android.settings.APPLICATION_DETAILS_SETTINGS")
                        .setData(Uri.parse("package:" + Application.instance.getPackageName()))
                );
                return;
            case 1:
                Log.i("Piano_AboutGalaxyBudsActivity", "onClick::app update");
                AboutGalaxyBudsActivity activity = this.activity;

                // When an update is already known, control passes to the external updater;
                // otherwise the activity is asked to start a check.
                if ( activity.hasUpdate ) {
                    CommonUtil.sendEvent2("2204", "237", null, null);
                    int version = DeviceUtils.getUpdateVersionCode();
                    // A negative updater version code is treated as a failure, so the failure
                    // message is shown and the updater is never launched.
                    if ( version >= 0 ) {
                        boolean connected = Application.coreService.isConnected();
                        AppLog.log( "Piano_AboutGalaxyBudsActivity", "startUpdateModuleActivity(" + connected + ")" );
                        Intent intent = new Intent();
                        intent.setPackage(DeviceUtils.getUpdaterPackageName());
                        // Tells the updater whether the core service is currently connected, as
                        // read just above.
                        intent.putExtra("connstatus", connected);
                        intent.putExtra("isFromPlugin", true);
                        intent.putExtra("package_plugin_request", Application.instance.getPackageName());
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("isFromUpdateNotification", true);
                        try {
                            activity.startActivity(intent);
                        }
                        catch ( ActivityNotFoundException unused ) {
                            Log.e( "Piano_AboutGalaxyBudsActivity", "can not find activity, intent[" + intent + ']' );
                        }

                        activity.finish();
                        // Resets the stored runtime update timer to zero once the updater has been
                        // handed off.
                        AppUtils.putLong( "preference_runtime_update_timer", 0L );
                    }
                    else {
                        activity.showUpdateFailed();
                    }
                } else {
                    activity.startUpdateCheck();
                }
                return;
            case 2:
                this.activity.startActivity(
                    new Intent()
                        .setAction("android.settings.APPLICATION_DETAILS_SETTINGS")
                        .setData(Uri.parse("package:" + "com.samsung.accessory.budsunitemgr"))
                );
                return;
            default:
                AboutGalaxyBudsActivity host = this.activity;
                AppLog.log( "Piano_AboutGalaxyBudsActivity", "alertDialog" );
                AlertDialogBuilder builder = new AlertDialogBuilder(host);
                builder.params.title = host.getString(StringIds.legal_info_open_source_licenses);
                // Stays empty if the asset cannot be read, so the dialog then shows no message.
                String s = "";
                try {
                    BufferedInputStream input = new BufferedInputStream(host.getAssets().open("Open_source_Announcement.txt"));
                    ByteArrayOutputStream output = new ByteArrayOutputStream();
                    // Copies the asset one byte at a time until read returns -1; the buffered
                    // stream keeps these single-byte reads cheap.
                    while(true) {
                        int read = input.read();
                        if(read == -1) {
                            break;
                        }
                        output.write(read);
                    }

                    // Decodes with the platform's default charset, so the text is shown correctly
                    // only if the asset uses that encoding.
                    s = new String(output.toByteArray(), Charset.defaultCharset());
                    input.close();
                }
                catch(IOException e) {
                    e.printStackTrace();
                }

                builder.params.message = s;
                // The OK button uses DialogButtonListener action 0, which only cancels the dialog
                // and does not use the host passed in.
                builder.setPositiveButton(StringIds.ok, new DialogButtonListener(0, host));
                builder.params.cancelable = true;
                builder.show();
        }
    }
}

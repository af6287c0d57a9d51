/*
 * Handles taps on the three auto-update choices of the earbuds software update screen, with mode
 * picking the choice. Each branch logs the new state and writes an integer under
 * TORRITIX_AUTO_UPDATE in the app-private TORRITIX_PREFERENCE store. It mirrors the same integer
 * to preference_fota_process.auto_update_state, records a SET52 status value and clicks the
 * matching radio on the activity. Stored values are 0, 1 and 2, while the logged state names are
 * built from 1, 2 and 3, so the logged number is the stored one plus one.
 */
package app.mainmenu;

import android.content.SharedPreferences;
import android.view.View;

import com.samsung.accessory.obsato.module.mainmenu.EarbudsSoftwareUpdateActivity;

import common.CommonUtil;
import app.util2.AppUtils;
import log.FotaLog;
import hashing.HashUtils;

public final class AutoUpdateClickListener implements View.OnClickListener {
    public final EarbudsSoftwareUpdateActivity activity;
    public final /* synthetic */ int mode;

    public AutoUpdateClickListener(EarbudsSoftwareUpdateActivity earbudsSoftwareUpdateActivity, int type) {
        this.mode = type;
        this.activity = earbudsSoftwareUpdateActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        EarbudsSoftwareUpdateActivity earbudsSoftwareUpdateActivity = this.activity;
        // Mode 0 stores 0 and selects the never radio, and mode 1 stores 1 and selects the WLAN
        // radio. Any other mode stores 2 and selects the mobile radio. SET52 gets a, b or c in the
        // same order.
        switch (i) {
            case 0:
                int i2 = EarbudsSoftwareUpdateActivity.$r8$clinit;
                earbudsSoftwareUpdateActivity.getClass();
                FotaLog.debug("set autoUpdateState to ".concat(HashUtils.autoUpdateStateName(1)));
                // The store is opened through the application instance with mode 0 (private), so
                // the same named store is reached from any screen; writing is skipped if it comes
                // back null.
                SharedPreferences sharedPreferences = com.samsung.accessory.obsato.Application.instance.getSharedPreferences("TORRITIX_PREFERENCE", 0);
                if (sharedPreferences != null) {
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    edit.remove("TORRITIX_AUTO_UPDATE");
                    edit.putInt("TORRITIX_AUTO_UPDATE", 0);
                    // apply updates the in-memory value at once but writes to disk asynchronously,
                    // so a process killed right after may not persist it.
                    edit.apply();
                }
                AppUtils.putInt("preference_fota_process.auto_update_state", 0);
                CommonUtil.setStatusString2("SET52", "a");
                // performClick runs the radio's click handling as if it had been tapped, so any
                // listener set on that radio also runs.
                earbudsSoftwareUpdateActivity.autoUpdateNeverRadio.performClick();
                return;
            case 1:
                int i3 = EarbudsSoftwareUpdateActivity.$r8$clinit;
                earbudsSoftwareUpdateActivity.getClass();
                FotaLog.debug("set autoUpdateState to ".concat(HashUtils.autoUpdateStateName(2)));
                SharedPreferences sharedPreferences2 = com.samsung.accessory.obsato.Application.instance.getSharedPreferences("TORRITIX_PREFERENCE", 0);
                if (sharedPreferences2 != null) {
                    SharedPreferences.Editor edit2 = sharedPreferences2.edit();
                    edit2.remove("TORRITIX_AUTO_UPDATE");
                    edit2.putInt("TORRITIX_AUTO_UPDATE", 1);
                    edit2.apply();
                }
                AppUtils.putInt("preference_fota_process.auto_update_state", 1);
                CommonUtil.setStatusString2("SET52", "b");
                earbudsSoftwareUpdateActivity.autoUpdateWlanRadio.performClick();
                return;
            default:
                int i4 = EarbudsSoftwareUpdateActivity.$r8$clinit;
                earbudsSoftwareUpdateActivity.getClass();
                FotaLog.debug("set autoUpdateState to ".concat(HashUtils.autoUpdateStateName(3)));
                SharedPreferences sharedPreferences3 = com.samsung.accessory.obsato.Application.instance.getSharedPreferences("TORRITIX_PREFERENCE", 0);
                if (sharedPreferences3 != null) {
                    SharedPreferences.Editor edit3 = sharedPreferences3.edit();
                    edit3.remove("TORRITIX_AUTO_UPDATE");
                    edit3.putInt("TORRITIX_AUTO_UPDATE", 2);
                    edit3.apply();
                }
                AppUtils.putInt("preference_fota_process.auto_update_state", 2);
                CommonUtil.setStatusString2("SET52", "c");
                earbudsSoftwareUpdateActivity.autoUpdateMobileRadio.performClick();
                return;
        }
    }
}

/*
 * Only a check of the radio acts; an uncheck returns with nothing changed. The value 2 is written
 * to two stores, the TORRITIX_PREFERENCE file and the app's own preferences, before the screen's
 * radios are redrawn.
 */
package com.samsung.accessory.obsato.module.mainmenu;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import app.util2.AppUtils;
import com.samsung.accessory.obsato.Application;
import hashing.HashUtils;
import log.FotaLog;

/**
 * Sets the earbuds' software to update automatically over mobile data when its radio button is
 * checked (app.ui.CheckedChangeListener's kind 5).
 */
public final class AutoUpdateRadioListener implements CompoundButton.OnCheckedChangeListener {
    public final EarbudsSoftwareUpdateActivity target;

    public AutoUpdateRadioListener(EarbudsSoftwareUpdateActivity target) {
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        int i;
        EarbudsSoftwareUpdateActivity earbudsSoftwareUpdateActivity = (EarbudsSoftwareUpdateActivity) this.target;
        i = EarbudsSoftwareUpdateActivity.NONE;
        if (z) {
            FotaLog.debug("set autoUpdateState to ".concat(HashUtils.autoUpdateStateName(3)));
            // Mode 0 opens the file private to the app. If the platform returns no preferences
            // object, this store is skipped, but the app preference below is still written.
            SharedPreferences sharedPreferences = com.samsung.accessory.obsato.Application.instance.getSharedPreferences("TORRITIX_PREFERENCE", 0);
            if (sharedPreferences != null) {
                SharedPreferences.Editor edit = sharedPreferences.edit();
                edit.remove("TORRITIX_AUTO_UPDATE");
                edit.putInt("TORRITIX_AUTO_UPDATE", 2);
                // apply() updates the in-memory preferences at once and writes to disk in the
                // background, so this listener does not block the UI thread.
                edit.apply();
            }
            AppUtils.putInt("preference_fota_process.auto_update_state", 2);
            earbudsSoftwareUpdateActivity.setAutoUpdateRadios(false, false, true);
        }
    }
}

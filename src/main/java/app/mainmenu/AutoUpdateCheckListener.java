/*
 * Reacts when an auto-update radio button in the software update dialog becomes checked: it saves
 * the chosen state and updates the radio group. Type 0 is attached to the never radio; every other
 * type, which SoftwareUpdateClickListener sets to 1 for the Wi-Fi radio, takes the default branch.
 * Each branch writes the same integer to two stores: the TORRITIX_AUTO_UPDATE key in the
 * TORRITIX_PREFERENCE shared preferences, and the preference_fota_process.auto_update_state key
 * through AppUtils. It then asks the activity to set the radios.
 */
package app.mainmenu;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import com.samsung.accessory.obsato.module.mainmenu.EarbudsSoftwareUpdateActivity;


import log.FotaLog;
import hashing.HashUtils;
import app.util2.AppUtils;

public final class AutoUpdateCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final int type;
    public final EarbudsSoftwareUpdateActivity activity;

    public AutoUpdateCheckListener(EarbudsSoftwareUpdateActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        switch (type) {
            case 0:
                // Unchecking is ignored. When the radios are switched, the radio that turns off
                // fires this callback with false and writes nothing, so only the newly checked
                // radio saves a value.
                if (isChecked) {
                    FotaLog.debug("set autoUpdateState to ".concat(HashUtils.autoUpdateStateName(1)));
                    SharedPreferences sharedPreferences = com.samsung.accessory.obsato.Application.instance.getSharedPreferences("TORRITIX_PREFERENCE", 0);
                    if (sharedPreferences != null) {
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        // Removing the key and then putting it on the same editor leaves the put
                        // value as the result. apply commits in memory at once and writes to disk
                        // in the background.
                        editor.remove("TORRITIX_AUTO_UPDATE");
                        editor.putInt("TORRITIX_AUTO_UPDATE", 0);
                        editor.apply();
                    }
                    AppUtils.putInt("preference_fota_process.auto_update_state", 0);
                    // Only the first flag is true here, and only the second in the default branch,
                    // so each choice sets a different single flag.
                    activity.setAutoUpdateRadios(true, false, false);
                }
                return;
            // Stores 1 where type 0 stores 0, in the same two keys.
            default:
                if (isChecked) {
                    FotaLog.debug("set autoUpdateState to ".concat(HashUtils.autoUpdateStateName(2)));
                    SharedPreferences sharedPreferences = com.samsung.accessory.obsato.Application.instance.getSharedPreferences("TORRITIX_PREFERENCE", 0);
                    if (sharedPreferences != null) {
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.remove("TORRITIX_AUTO_UPDATE");
                        editor.putInt("TORRITIX_AUTO_UPDATE", 1);
                        editor.apply();
                    }
                    AppUtils.putInt("preference_fota_process.auto_update_state", 1);
                    activity.setAutoUpdateRadios(false, true, false);
                }
                return;
        }
    }
}

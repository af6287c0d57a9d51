/*
 * Opens one of two permission-information screens from the permission settings activity, choosing
 * the target by the type fixed at construction. Type 0 starts one screen, and every other value
 * starts the other.
 */
package app.wearable.ui;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.samsung.accessory.obsato.module.aboutgalaxywearable.AboutGalaxyWearablePermissionsActivity;
import com.samsung.accessory.obsato.module.aboutgalaxywearable.BudsManagerPermissionActivity;
import com.samsung.accessory.obsato.module.aboutgalaxywearable.GalaxyWearableSettingPermissionActivity;

public final class GalaxyWearablePermissionClickListener implements View.OnClickListener {
    public final int type;
    public final GalaxyWearableSettingPermissionActivity activity;

    public GalaxyWearablePermissionClickListener(GalaxyWearableSettingPermissionActivity galaxyWearableSettingPermissionActivity, int i) {
        this.type = i;
        this.activity = galaxyWearableSettingPermissionActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        GalaxyWearableSettingPermissionActivity galaxyWearableSettingPermissionActivity = this.activity;
        // Each branch builds an explicit intent naming the target class, with the owning activity
        // as both context and launcher.
        switch (i) {
            case 0:
                Log.i("Piano_GalaxyWearableSettingPermissionActivity", "mGalaxyWearablePermissionLayout clicked");
                galaxyWearableSettingPermissionActivity.startActivity(new Intent(galaxyWearableSettingPermissionActivity, AboutGalaxyWearablePermissionsActivity.class));
                return;
            // Any value other than 0, including negatives, lands here.
            default:
                Log.i("Piano_GalaxyWearableSettingPermissionActivity", "BudsManagerPermission clicked");
                galaxyWearableSettingPermissionActivity.startActivity(new Intent(galaxyWearableSettingPermissionActivity, BudsManagerPermissionActivity.class));
                return;
        }
    }
}

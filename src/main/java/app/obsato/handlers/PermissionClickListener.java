/*
 * Sends taps on the permission screen to one of two permission detail screens, logging each click
 * first: index 0 opens the buds-manager permission screen, and every other index opens the
 * buds-unite permission screen.
 */
package app.obsato.handlers;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.samsung.accessory.obsato.module.aboutgalaxybuds.AboutGalaxyBudsUnitePermissionsActivity;
import com.samsung.accessory.obsato.module.aboutgalaxywearable.BudsManagerPermissionActivity;
import com.samsung.accessory.obsato.module.home.PermissionActivity;

public final class PermissionClickListener implements View.OnClickListener {
    /**
     * Only 0 is told apart; any other value, negatives included, takes the default.
     */
    public final int index;
    public final PermissionActivity activity;

    public PermissionClickListener(PermissionActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The activity serves as the Context both for building the intent and for starting it.
        Context context = activity;
        switch (this.index) {
            case 0:
                Log.i("Piano_PermissionActivity", "mBudsManagerPermissionLayout clicked");
                context.startActivity(new Intent(context, BudsManagerPermissionActivity.class));
                break;

            default:
                Log.i("Piano_PermissionActivity", "mBudsUnitePermissionLayout clicked");
                context.startActivity(new Intent(context, AboutGalaxyBudsUnitePermissionsActivity.class));
                break;
        }
    }
}

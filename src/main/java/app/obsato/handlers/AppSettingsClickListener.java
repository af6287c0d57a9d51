/*
 * Routes taps on the app-settings screen to their destinations, choosing the target by the action
 * index fixed at construction. onSingleClick switches on that index: 0 opens the auto-update
 * screen, 1 the permission screen, 2 the system notification settings for this package, 3 the
 * about screen, and any other value relaunches the home screen through HomeActivity.launch.
 */
package app.obsato.handlers;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import app.ui3.DebouncedClickListener;
import com.samsung.accessory.obsato.module.aboutgalaxybuds.AboutGalaxyBudsActivity;
import com.samsung.accessory.obsato.module.home.AppSettingsActivity;
import com.samsung.accessory.obsato.module.home.PermissionActivity;
import com.samsung.accessory.obsato.module.home.activity.HomeActivity;
import com.samsung.accessory.obsato.module.softwareupdate.AutoUpdateBudsUniteActivity;
import common.CommonUtil;

public final class AppSettingsClickListener extends DebouncedClickListener {
    /**
     * Selector for onSingleClick: 0 to 3 pick fixed screens, and every other value, negatives
     * included, falls to the home-screen default.
     */
    public final int actionIndex;
    /**
     * Both the Context for new intents and the component that starts them; its package name scopes
     * the notification-settings request.
     */
    public final AppSettingsActivity activity;

    public AppSettingsClickListener(AppSettingsActivity activity, int actionIndex) {
        this.actionIndex = actionIndex;
        this.activity = activity;
    }

    @Override
    public void onSingleClick(View v) {
        switch (actionIndex) {
            case 0:
                activity.startActivity(new Intent(activity, AutoUpdateBudsUniteActivity.class));
                break;
            
            case 1:
                activity.startActivity(new Intent(activity, PermissionActivity.class));
                break;
            
            case 2: {
                // The analytics event is sent before the launch, so it is recorded even when no
                // settings activity is found.
                CommonUtil.sendEvent2("DRAW0018", "DRAW010", null, null);
                // Open the system notification settings of this app
                Intent intent = new Intent();
                intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                intent.putExtra("android.provider.extra.APP_PACKAGE", activity.getPackageName());
                // Only this implicit intent is guarded, since the device may have no handler for
                // the action; ActivityNotFoundException is logged instead of crashing the click.
                try {
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Log.e("Piano_AppSettingsActivity", "can not find activity, intent[" + intent + "]");
                }
                break;
            }
            
            case 3:
                activity.startActivity(new Intent(activity, AboutGalaxyBudsActivity.class));
                break;
            
            default:
                HomeActivity.launch(activity);
                break;
        }
    }
}

/*
 * Dispatches taps on the wearable settings screen by the action index fixed at construction,
 * sending an analytics event before each navigation. Index 0 opens the auto-update page of the
 * wearable manager app through an explicit component, 1 the permission screen, 2 the system
 * notification settings for this package, 3 the about screen, and any other value sends two events
 * and relaunches the home screen. Only the two intents that leave the app are wrapped in
 * try/catch.
 */
package app.obsato.handlers;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import app.selloff.DeviceUtils;
import app.ui3.DebouncedClickListener;
import com.samsung.accessory.obsato.module.aboutgalaxywearable.AboutGalaxyWearableActivity;
import com.samsung.accessory.obsato.module.aboutgalaxywearable.GalaxyWearableSettingPermissionActivity;
import com.samsung.accessory.obsato.module.home.GalaxyWearableSettingActivity;
import com.samsung.accessory.obsato.module.home.activity.HomeActivity;
import common.CommonUtil;

public final class GalaxyWearableSettingClickListener extends DebouncedClickListener {
    /**
     * Values 0 to 3 pick a branch; anything else, negatives included, takes the home default.
     */
    public final int actionIndex;
    public final GalaxyWearableSettingActivity activity;

    public GalaxyWearableSettingClickListener(GalaxyWearableSettingActivity activity, int actionIndex) {
        this.actionIndex = actionIndex;
        this.activity = activity;
    }

    @Override
    public void onSingleClick(View v) {
        switch (actionIndex) {
            case 0:
                CommonUtil.sendEvent2("DRAW0108", "DRAW010", null, null);
                // Open the auto update setting inside the wearable manager app
                try {
                    Intent intent = new Intent();
                    intent.setPackage(DeviceUtils.getWearableManagerPackage());
                    intent.setClassName(DeviceUtils.getWearableManagerPackage(),
                            "com.samsung.android.app.watchmanager.setupwizard.LaunchActivityFromPlugin");
                    // The two extras tell the launched activity that the request came from here
                    // and which page to show; their keys and values must match what that activity
                    // reads.
                    intent.putExtra("isFromPlugin", true);
                    intent.putExtra("launchGWFragment", "isUpdateSetting");
                    // NEW_TASK starts the other app's activity in a task of its own rather than on
                    // this screen's back stack.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                } catch (Throwable e) {
                    Log.e("Piano_AutoUpdateUtil", "startGwAutoUpdateSetting() : Exception : " + e.getMessage());
                }
                break;
            
            case 1:
                CommonUtil.sendEvent2("DRAW0103", "DRAW010", null, null);
                activity.startActivity(new Intent(activity, (Class<?>) GalaxyWearableSettingPermissionActivity.class));
                break;
            
            case 2: {
                CommonUtil.sendEvent2("DRAW0018", "DRAW010", null, null);
                // Open the system notification settings of this app
                Intent intent = new Intent();
                intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                intent.putExtra("android.provider.extra.APP_PACKAGE", activity.getPackageName());
                // Guarded because the notification-settings action may have no handler on the
                // device; the failure is only logged.
                try {
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Log.e("Piano_GalaxyWearableSettingActivity", "can not find activity, intent[" + intent + "]");
                }
                break;
            }
            
            case 3:
                CommonUtil.sendEvent2("DRAW0007", "DRAW010", null, null);
                activity.startActivity(new Intent(activity, (Class<?>) AboutGalaxyWearableActivity.class));
                break;
            
            default:
                // The home path sends two events, unlike the single event of the other branches.
                CommonUtil.sendEvent2("1030", "DRAW010", null, null);
                CommonUtil.sendEvent2("DRAW0006", "DRAW010", null, null);
                HomeActivity.launch(activity);
                break;
        }
    }
}

/*
 * Receives broadcasts for the home screen and turns each action into calls on the host activity,
 * with the actionId given at construction picking which set of actions this instance handles. Id 0
 * covers firmware copy results, emergency firmware messages, app update notices, LE audio state
 * and alias changes. Any other id covers core service status, connection and FMM config messages.
 * Several actions fall through into shared cases, so one call serves many of them, and actions not
 * listed are ignored. The action must be non-null, since a switch on a null String throws
 * NullPointerException.
 */
package app.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import card.holder.CardFactory;
import app.fota.FotaState;
import app.resources2.AudioFeature;
import app.resources2.FeatureChecker;
import app.resources2.StringIds;
import app.selloff.DeviceUtils;
import app.util2.AppUtils;
import debug.DebugLog;
import logging.AppLog;

import com.samsung.accessory.obsato.Application;
import com.samsung.accessory.obsato.module.home.activity.HomeOneUI8xActivity;
import com.samsung.accessory.obsato.module.home.card.CardMainFunction;

import app.receiver.AlertDialogBuilder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;

public final class HomeBroadcastReceiver2 extends BroadcastReceiver {
    public final HomeOneUI8xActivity activity;
    /**
     * 0 selects the firmware and update branch; any other value selects the core service status
     * branch.
     */
    public final int actionId;

    public HomeBroadcastReceiver2(HomeOneUI8xActivity homeActivity, int i) {
        this.actionId = i;
        this.activity = homeActivity;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        switch (this.actionId) {
            case 0: {
                Log.i("Piano_HomeOneUI8xActivity", "onReceive() : " + intent.getAction());
                String action = intent.getAction();
                switch (action) {
                    case "com.samsung.accessory.service.action.FOTA_PROGRESS_COPY_RESULT": {
                        // A missing extra reads as 0, so only an explicit result of 1 continues;
                        // any other value leaves the switch.
                        int fotaResult = intent.getIntExtra("fota_result", 0);
                        DebugLog.logValue("ACTION_FOTA_PROGRESS_COPY_RESULT : ", fotaResult, "Piano_HomeOneUI8xActivity");
                        if (fotaResult != 1) {
                            break;
                        }
                        Log.i("Piano_HomeOneUI8xActivity", "ACTION_FOTA_UPDATE_DONE");
                        // Records the update time and re-arms the auto update tip card for the
                        // current device address before deciding whether to show a dialog.
                        status.AppLog.setLastFotaUpdateTime(Calendar.getInstance().getTimeInMillis());
                        AppUtils.putPreference("preference_tipcards.auto_update_fota_card_show_again", Boolean.TRUE, DeviceUtils.getDeviceAddress(), false);
                        // When background auto update is not supported, the background flag is
                        // never checked and the dialog always follows.
                        if (FeatureChecker.isSupported(AudioFeature.BACKGROUND_AUTO_FOTA)) {
                            Log.i("Piano_HomeOneUI8xActivity", "FotaRequestController.isBackground : " + FotaState.isBackground);
                            // A background update only clears the flag and shows no dialog.
                            if (FotaState.isBackground) {
                                // The flag is cleared under the shared lock, and the break leaves
                                // the action switch from inside the synchronized block, releasing
                                // the lock and skipping the dialog.
                                synchronized (FotaState.backgroundLock) {
                                    FotaState.isBackground = false;
                                    break;
                                }
                            }
                        }
                        AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(this.activity);
                        alertDialogBuilder.setTitle(StringIds.keep_the_case_open);
                        alertDialogBuilder.setMessage(StringIds.install_now_notice_content);
                        // Listener id 5 only cancels the dialog.
                        alertDialogBuilder.setPositiveButton(android.R.string.ok, new HomeDialogClickListener2(this.activity, 5));
                        alertDialogBuilder.show();
                        // 2592000000 ms is 30 days (30 × 86,400,000), so the tip card's next show
                        // time is set 30 days after this success.
                        AppUtils.putLong("preference_tipcards.auto_update_fota_card_show_time", System.currentTimeMillis() + 2592000000L);
                        break;
                    }
                    case "com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_FOTA_EMERGENCY":
                        Log.i("Piano_HomeOneUI8xActivity", "ACTION_MSG_ID_FOTA_EMERGENCY");
                        this.activity.M();
                        break;
                    case "com.samsung.accessory.obsato.action.UPDATE_AVAILABLE":
                        // Nothing happens when the extra is missing or its array is null; each
                        // package name equal to the manager package sets the new version flag, and
                        // a repeat match only rewrites the same value.
                        if (intent.hasExtra("updateAvailableForApps")) {
                            String[] stringArrayExtra = intent.getStringArrayExtra("updateAvailableForApps");
                            if (stringArrayExtra != null) {
                                for (String str : stringArrayExtra) {
                                    if (DeviceUtils.isEqual(str, "com.samsung.accessory.pianomgr")) {
                                        AppUtils.putPreference("preference_about_galaxy_wearable.existed_new_version_plugin", Boolean.TRUE, DeviceUtils.getDeviceAddress(), false);
                                        Log.i("Piano_HomeOneUI8xActivity", "updateDrawerBadge()");
                                        AppUtils.getBooleanPref("preference_about_galaxy_wearable.existed_new_version_plugin", DeviceUtils.getDeviceAddress(), false);
                                    }
                                }
                            }
                        }
                        break;
                    case "android.bluetooth.action.LE_AUDIO_CONNECTION_STATE_CHANGED":
                        this.activity.R();
                        break;
                    case "android.bluetooth.device.action.ALIAS_CHANGED":
                        this.activity.O();
                        break;
                    default:
                        break;
                }
                return;
            }
            default: {
                Log.i("Piano_HomeOneUI8xActivity", "onReceive() : " + intent.getAction());
                String action2 = intent.getAction();
                // Many actions share a case body: status and setting updates fall into one R()
                // call, and connection changes fall into another.
                switch (action2) {
                    case "com.samsung.accessory.obsato.core.service.CoreService.ACTION_DEVICE_EXTENDED_STATUS_READY":
                        Log.i("Piano_HomeOneUI8xActivity", "checkBackGroundFotaAgreeDialog()");
                        // Runs once extended status is ready, before the UI refresh below. As in the
                        // other home screens, only the connection check of it is left; its result is
                        // discarded.
                        Application.coreService.isConnected();
                        // Falls through to refresh the UI.
                    case "com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_STATUS_UPDATED":
                    case "com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_LOCK_TOUCHPAD_UPDATED":
                    case "com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_NOISE_CONTROLS_UPDATE":
                    case "com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_CALL_STATE":
                    case "com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_ANC_AND_AMBIENT_SOUND_LEVEL_UPDATE":
                    case "com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_EQUALIZER_TYPE_UPDATED":
                    case "com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_AMBIENT_VOLUME_UPDATED":
                    case "com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_NOISE_REDUCTION_UPDATED":
                    case "com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_DETECT_CONVERSATIONS_UPDATED":
                    case "com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_AMBIENT_SOUND_UPDATED":
                    case "com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_SCO_STATE_UPDATED":
                        this.activity.R();
                        break;
                    // A connect event calls Q() and then falls through to the same R() call used
                    // by the disconnecting, spatial audio, connecting and debug data actions.
                    case "com.samsung.accessory.obsato.core.service.CoreService.ACTION_DEVICE_CONNECTED":
                        this.activity.Q();
                        // Falls through to refresh the UI.
                    case "com.samsung.accessory.obsato.core.service.CoreService.ACTION_DEVICE_DISCONNECTING":
                    case "com.samsung.accessory.obsato.core.service.CoreService.ACTION_SPATIAL_AUDIO_UPDATE":
                    case "com.samsung.accessory.obsato.core.service.CoreService.ACTION_DEVICE_CONNECTING":
                    case "com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_DEBUG_GET_ALL_DATA":
                        this.activity.R();
                        break;
                    case "com.samsung.accessory.pianomgr.ACTION_BT_OPERATION_MODE_CHANGED":
                    // Operation mode changes and the tips update action call only Q(), without
                    // R().
                    case "HomeActivity.ACTION_UPDATE_UI_TIPS":
                        this.activity.Q();
                        break;
                    case "com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_EXTENDED_STATUS_UPDATED": {
                        ArrayList arrayList = this.activity.cardList;
                        Iterator it = arrayList.iterator();
                        // Advances up to the main function card.
                        while (it.hasNext()
                                && !((CardFactory) it.next()).getClass().equals(CardMainFunction.class)) {
                        }
                        this.activity.cardList = arrayList;
                        this.activity.R();
                        break;
                    }
                    // The general UI update calls Q() before R(); the background firmware
                    // disconnect below calls them in the opposite order.
                    case "HomeActivity.ACTION_UPDATE_UI":
                        this.activity.Q();
                        this.activity.R();
                        break;
                    case "com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_SET_FMM_CONFIG_RESULT":
                        // A missing response extra reads as 1 and counts as a failure; only 0
                        // falls through to P(), which a config response reaches directly.
                        if (intent.getIntExtra("response", 1) != 0) {
                            break;
                        }
                        // Falls through on success.
                    case "com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_GET_FMM_CONFIG_RESP":
                        this.activity.P();
                        break;
                    case "com.samsung.accessory.obsato.core.service.CoreService.ACTION_DEVICE_DISCONNECTED_BACKGROUND_FOTA":
                        this.activity.R();
                        this.activity.Q();
                        break;
                    case "com.samsung.accessory.obsato.core.service.CoreService.ACTION_DEVICE_DISCONNECTED":
                        // onDeviceDisconnected() runs before R(), so R() sees whatever state the
                        // disconnect handling leaves.
                        this.activity.onDeviceDisconnected();
                        this.activity.R();
                        break;
                    case "com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_FOTA_CHECK_UPDATE":
                        this.activity.Q();
                        break;
                    // Database updates from the hearable manager call O(), the same as alias
                    // changes in the other branch.
                    case "com.samsung.accessory.hearablenmgr.core.uhmdb.UhmDatabase.ACTION_DB_UPDATED":
                        this.activity.O();
                        break;
                    default:
                        break;
                }
                return;
            }
        }
    }
}

/*
 * Listens for broadcast actions aimed at the home screen and turns each one into calls on the
 * HomeActivity it was built with. The mode given at construction picks one of two action tables.
 * Mode 0 covers firmware-update, app-update and Bluetooth alias actions. Every other mode covers
 * dashboard, connection, status, tips and FMM config actions. Most cases only ask the activity to
 * refresh, but a connection change edits the activity's device list and then copies it into the
 * page indicator and the pager adapter, so all three hold one order.
 */
package app.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.compose.ui.platform.e0_2;

import com.samsung.accessory.obsato.Application;
import com.samsung.accessory.obsato.module.home.activity.HomeActivity;
import com.samsung.accessory.obsato.module.home.card.CardMainFunction;

import app.receiver.AlertDialogBuilder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;

import app.resources2.AudioFeature;
import app.resources2.Dimens;
import app.resources2.DrawableIds;
import app.resources2.FeatureChecker;
import app.resources2.StringIds;

import app.dashboard.DeviceRecord;
import card.holder.CardFactory;
import app.widget.AudioCalibrator;
import app.velribex.tips.DotRemovalCallback;
import app.velribex.tips.DeviceViewPagerAdapter;
import app.velribex.tips.ViewPagerIndicator;
import app.fota.FotaState;
import app.selloff.DeviceUtils;
import app.util2.AppUtils;
import piano.AddressUtil;
import app.elsanor.PianoHelper;
import logging.AppLog;
import debug.DebugLog;
import compat.PreviewFlags;
import app.drawable.DrawableLoader;

/**
 * An action that is not in the table for this instance's mode reaches that table's default and is
 * ignored, so each instance reacts only to its own set.
 */
public final class HomeBroadcastReceiver extends BroadcastReceiver {

    /**
     * Zero selects the firmware and update table in onReceive; any other value, not only 1,
     * selects the dashboard and connection table.
     */
    public final int mode;

    /**
     * Every handler calls into this activity; the connection case also reads and edits its
     * deviceList, indicator, pagerAdapter and viewPager fields directly.
     */
    public final HomeActivity activity;

    public HomeBroadcastReceiver(HomeActivity activity, int mode) {
        super();
        this.mode = mode;
        this.activity = activity;
    }

    /**
     * Runs once per delivered broadcast. Every case returns after its work, except two cases that
     * have no return and so fall through into the next case's refreshView call.
     */
    @Override
    public final void onReceive(Context context0, Intent intent) {
        int i = mode;
        HomeActivity activity = this.activity;
        switch(i) {
            case 0: {
                Log.i("Piano_HomeActivity", "onReceive() : " + intent.getAction());
                String action = intent.getAction();
                // An intent with no action throws NullPointerException here, before the string
                // switch is reached.
                action.getClass();
                switch(action) {
                    // The emergency firmware action reads no extras and passes straight to the
                    // activity.
                    case "com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_FOTA_EMERGENCY": {
                        Log.i("Piano_HomeActivity", "ACTION_MSG_ID_FOTA_EMERGENCY");
                        int homeTab3 = HomeActivity.HOME_TAB;
                        activity.showEmergencyFota();
                        return;
                    }
                    case "com.samsung.uhm.action.UPDATE_AVAILABLE": {
                        // Without this extra, or with a null array, nothing is recorded.
                        if(intent.hasExtra("updateAvailableForApps")) {
                            String[] packages = intent.getStringArrayExtra("updateAvailableForApps");
                            if(packages != null) {
                                for(String packageName : packages) {
                                    // Each entry equal to the manager package writes the
                                    // new-version flag. A duplicate entry writes the same TRUE
                                    // value again and logs again.
                                    if(DeviceUtils.isEqual(packageName, "com.samsung.accessory.pianomgr")) {
                                        // The flag is written with the current device address as
                                        // the key argument, so it is stored per device.
                                        AppUtils.putPreference("preference_about_galaxy_wearable.existed_new_version_plugin", Boolean.TRUE, DeviceUtils.getDeviceAddress(), false);
                                        int homeTab5 = HomeActivity.HOME_TAB;
                                        activity.getClass();
                                        Log.i("Piano_HomeActivity", "updateDrawerBadge()");
                                    }
                                }
                            }
                        }
                        return;
                    }
                    case "android.bluetooth.device.action.ALIAS_CHANGED": {
                        int homeTab2 = HomeActivity.HOME_TAB;
                        activity.refreshAlias();
                        return;
                    }
                    case "com.samsung.accessory.service.action.FOTA_PROGRESS_COPY_RESULT": {
                        // A missing extra reads as 0, which the check below treats as not
                        // successful.
                        int result = intent.getIntExtra("fota_result", 0);
                        DebugLog.logValue("ACTION_FOTA_PROGRESS_COPY_RESULT : ", result, "Piano_HomeActivity");
                        // Only a result of exactly 1 counts as a finished copy; any other value
                        // ends handling after the log line.
                        if(result != 1) {
                            return;
                        }
                        Log.i("Piano_HomeActivity", "ACTION_FOTA_UPDATE_DONE");
                        // The completion time is stored in epoch milliseconds before the dialog
                        // decision, so it is recorded for background updates too.
                        status.AppLog.setLastFotaTime(Calendar.getInstance().getTimeInMillis());
                        AppUtils.putPreference("preference_tipcards.auto_update_fota_card_show_again", Boolean.TRUE, DeviceUtils.getDeviceAddress(), false);
                        // The background shortcut applies only when this feature is supported;
                        // without it, the dialog is always shown.
                        if(FeatureChecker.isSupported(AudioFeature.BACKGROUND_AUTO_FOTA)) {
                            Log.i("Piano_HomeActivity", "FotaRequestController.isBackground : " + FotaState.isBackground);
                            if(FotaState.isBackground) {
                                // A background update only clears the flag; no dialog is shown
                                synchronized(FotaState.lock) {
                                    // The flag is cleared while holding FotaState.lock, so other
                                    // code that locks the same object sees a consistent value. The
                                    // return inside the block releases the lock.
                                    FotaState.isBackground = false;
                                    return;
                                }
                            }
                        }
                        int homeTab4 = HomeActivity.HOME_TAB;
                        activity.getClass();
                        // Builds the completion dialog on the activity; OK is its only button.
                        AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(activity);
                        alertDialogBuilder.setTitle(StringIds.keep_the_case_open);
                        alertDialogBuilder.setMessage(StringIds.install_now_notice_content);
                        // Listener mode 2 only cancels the dialog when OK is pressed.
                        alertDialogBuilder.setPositiveButton(android.R.string.ok, new HomeDialogClickListener(activity, 2));
                        alertDialogBuilder.show();
                        // The next show time for the auto-update tip card is now plus
                        // 2,592,000,000 ms, which is 30 days (30 × 24 × 3600 × 1000).
                        AppUtils.putLong("preference_tipcards.auto_update_fota_card_show_time", System.currentTimeMillis() + 2592000000L);
                        return;
                    }
                    default:
                        break;
                }
                return;
            }
            default: {
                Log.i("Piano_HomeActivity", "onReceive() : " + intent.getAction());
                String action = intent.getAction();
                action.getClass();
                int index;
                ImageView dot;
                ViewPagerIndicator pagerIndicator;
                ArrayList items_2;
                String name;
                switch(action) {
                    // A successful dashboard update makes the activity reload its dashboard.
                    case "com.samsung.android.wearable.dashboard.action.ACTION_UPDATE_DEVICE_DASHBOARD_SUCCESS": {
                        Log.i("Piano_HomeActivity", "ACTION_UPDATE_DEVICE_DASHBOARD_SUCCESS");
                        int homeTab6 = HomeActivity.HOME_TAB;
                        activity.updateDashboard();
                        return;
                    }
                    case "com.samsung.android.wearable.dashboard.action.CONNECTION_STATE_CHANGED": {
                        // While DeviceUtils reports a blocked state, the whole connection update
                        // is skipped and the list, indicator and pager stay as they were.
                        if(!DeviceUtils.isStateBlocked()) {
                            String stringExtra2 = intent.getStringExtra("device_id");
                            // Status defaults to 0 when absent. Only 2 is treated as an add below;
                            // every other value goes to removal.
                            int connectStatus = intent.getIntExtra("connection_status", 0);
                            ArrayList deviceList3 = PianoHelper.getDevicesById(Application.instance, stringExtra2);
                            Log.i("Piano_HomeActivity", "Home_ACTION_CONNECTION_STATE_CHANGED device = " + AddressUtil.formatAddress(stringExtra2) + " connectStatus = " + connectStatus);
                            // An event for the address DeviceUtils returns is ignored, as is an id
                            // with no stored record.
                            if(DeviceUtils.getDeviceAddress().equals(stringExtra2) || (deviceList3.isEmpty())) {
                                return;
                            }
                            // When several records share the id, only the first is used.
                            DeviceRecord record0 = (DeviceRecord)deviceList3.get(0);
                            ArrayList deviceList4 = activity.deviceList;
                            int budPos = PianoHelper.indexOfDevice(record0.deviceId, deviceList4);
                            ArrayList items_3 = activity.deviceList;
                            String deviceId2 = record0.deviceId;
                            // A device is added only on status 2 when it is not yet listed. A
                            // status-2 event for a device that is already listed goes to the
                            // removal branch instead.
                            if(connectStatus == 2 && budPos == -1) {
                                Log.i("Piano_HomeActivity", "Home_ACTION_CONNECTION_STATE_CHANGED added size before = " + items_3.size());
                                items_3.add(record0);
                                // A stored order of 2 is replaced by pairingTime narrowed to int,
                                // which keeps only the low 32 bits of the long.
                                if(record0.deviceOrder == 2) {
                                    record0.deviceOrder = ((int)record0.pairingTime);
                                }

                                Log.i("Piano_HomeActivity", "Home_ACTION_CONNECTION_STATE_CHANGED isOldSort = "+ PianoHelper.isOldSort);
                                // Sorts the activity's list in place. The index must be looked up
                                // again afterwards because the appended record may have moved from
                                // the end.
                                items_3.sort(new e0_2(5, this));
                                index = PianoHelper.indexOfDevice(deviceId2, items_3);
                                Log.i("Piano_HomeActivity", DebugLog.builder("Home_ACTION_CONNECTION_STATE_CHANGED add index = ", index, ", size after = ").append(items_3.size()).toString());

                                // A negative or out-of-range index skips all indicator work, but
                                // the pager update after the branch still runs.
                                if((index >= 0) && (index < items_3.size())) {
                                    pagerIndicator = activity.indicator;
                                    // The indicator's list is cleared and refilled from the
                                    // activity list rather than edited, so both hold the same
                                    // order.
                                    items_2 = pagerIndicator.mList;
                                    items_2.clear();
                                    items_2.addAll(items_3);
                                    int size = items_2.size();
                                    name = record0.deviceName;
                                    Log.i("Piano_ViewIndicator", "addNewIndicator list: " + size + " device type " + name + " index " + index);
                                    androidx.appcompat.app.AppCompatActivity host = pagerIndicator.activity;
                                    // Each new dot is a square whose side is the animation
                                    // dot-size dimension, with its image scaled to fill it.
                                    dot = new ImageView(host);
                                    int dotSize = host.getResources().getDimensionPixelSize(Dimens.main_viewpager_indicator_animation_dot_size);
                                    dot.setLayoutParams(new LinearLayout.LayoutParams(dotSize, dotSize));
                                    dot.setScaleType(ImageView.ScaleType.FIT_XY);
                                    LinearLayout dotContainer = pagerIndicator.dotContainer;
                                    // The dot is inserted at the device's sorted index, so
                                    // container children keep the same positions as list entries.
                                    // Removal later relies on this match.
                                    dotContainer.addView(dot, index);
                                    int iconResId = DrawableIds.home_indicator_ring;
                                    // The tests run in order. A name containing "Watch" wins even
                                    // if it also contains "Buds". "Buds3" is checked before "Buds"
                                    // because every name with Buds3 also contains Buds, so a name
                                    // ending in "Buds3 Pro" gets the buds3 icon. A name matching
                                    // none of them keeps the ring icon.
                                    if(name.contains("Watch")) {
                                        iconResId = DrawableIds.home_indicator_watch;
                                    } else if(name.contains("Buds3")) {
                                        iconResId = DrawableIds.home_indicator_buds3;
                                    } else if(name.contains("Buds")) {
                                        iconResId = DrawableIds.home_indicator_buds;
                                    }
                                    Object previewFlags = PreviewFlags.lock;
                                    // The cast requires each of the four icons to load as an
                                    // animated vector; any other drawable type would throw
                                    // ClassCastException.
                                    AnimatedVectorDrawable iconDrawable = (AnimatedVectorDrawable) DrawableLoader.load(host, iconResId);
                                    dot.setImageDrawable(iconDrawable);
                                    // The callback is registered before start() and receives the
                                    // indicator, the new dot and its index.
                                    iconDrawable.registerAnimationCallback(new DotRemovalCallback(pagerIndicator, dot, index));
                                    iconDrawable.start();
                                    // Inserting a child shifts the later dots, so the selected
                                    // state is set again on whichever child now sits at the
                                    // selected position. A null child means there is no dot at
                                    // that position.
                                    View selectedDot = dotContainer.getChildAt(pagerIndicator.indexOfSelected());
                                    if(selectedDot != null) {
                                        selectedDot.setSelected(true);
                                    }
                                    // Dots are visible only while the core service is connected
                                    // and more than one device is listed.
                                    dotContainer.setVisibility(Application.coreService.isConnected() && items_3.size() > 1 ? View.VISIBLE : View.GONE);
                                }
                            }
                            else {
                                // Removal path: a device missing from the list gives a negative
                                // index, and nothing changes here.
                                int index2 = PianoHelper.indexOfDevice(deviceId2, items_3);
                                DebugLog.logValue("Home_ACTION_CONNECTION_STATE_CHANGED remove index = ", index2, "Piano_HomeActivity");
                                if((index2 >= 0) && (index2 < items_3.size())) {
                                    // The record is dropped from the activity list first, and the
                                    // shortened list is then copied into the indicator.
                                    items_3.remove(index2);
                                    pagerIndicator = activity.indicator;
                                    items_2 = pagerIndicator.mList;
                                    items_2.clear();
                                    items_2.addAll(items_3);
                                    Log.i("Piano_ViewIndicator", "removeIndicator list: " + items_2.size() + " index " + index2);
                                    LinearLayout dotContainer = pagerIndicator.dotContainer;
                                    // Removes the dot at the index the list entry had, which keeps
                                    // the dots aligned with the list.
                                    dotContainer.removeView(dotContainer.getChildAt(index2));
                                    View selectedDot = dotContainer.getChildAt(pagerIndicator.indexOfSelected());
                                    if(selectedDot != null) {
                                        selectedDot.setSelected(true);
                                    }
                                    dotContainer.setVisibility(Application.coreService.isConnected() && items_3.size() > 1 ? View.VISIBLE : View.GONE);
                                    Log.i("Piano_HomeActivity", "Home_ACTION_CONNECTION_STATE_CHANGED removed done " + items_3.size());
                                }
                            }

                            // Finds the core service's bud device in the updated list. The pager
                            // moves to this position below; the index is negative if the device is
                            // not listed.
                            index = PianoHelper.indexOfDevice(Application.coreService.budInfo.deviceId, items_3);
                            DebugLog.logValue("Home_ACTION_CONNECTION_STATE_CHANGED buds index =", index, "Piano_HomeActivity");
                            DeviceViewPagerAdapter adapter = activity.pagerAdapter;
                            adapter.getClass();
                            AppLog.info("Piano_ViewPagerAdapter", "setListConnected");
                            // The adapter's list is refilled from the same activity list, so pages
                            // and indicator dots share one order.
                            ArrayList items = adapter.devices;
                            items.clear();
                            items.addAll(items_3);
                            // The pager is updated and the adapter notified before the current
                            // item is set, so the position refers to the new set of pages. Passing
                            // false skips the scroll animation.
                            activity.updateViewPager();
                            activity.pagerAdapter.notifyDataSetChanged();
                            activity.viewPager.setCurrentItem(index, false);
                        }
                        return;
                    }
                    // This case has no return, so after the dashboard update control falls through
                    // into the refreshView case below.
                    case "com.samsung.accessory.obsato.core.service.CoreService.ACTION_DEVICE_EXTENDED_STATUS_READY": {
                        int homeTab8 = HomeActivity.HOME_TAB;
                        activity.updateDashboard();
                        Log.i("Piano_HomeActivity", "checkBackGroundFotaAgreeDialog()");
                        Application.coreService.isConnected();
                    }
                    case "com.samsung.accessory.obsato.core.service.CoreService.ACTION_SPATIAL_AUDIO_UPDATE":
                    case "com.samsung.accessory.obsato.core.service.CoreService.ACTION_DEVICE_CONNECTING":
                    case "com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_DEBUG_GET_ALL_DATA":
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
                    // Each of these status actions only redraws the home view.
                    case "com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_SCO_STATE_UPDATED": {
                        int homeTab7 = HomeActivity.HOME_TAB;
                        activity.refreshView();
                        return;
                    }
                    // Refreshes tips, then falls through into the disconnecting case, which also
                    // refreshes the view.
                    case "com.samsung.accessory.obsato.core.service.CoreService.ACTION_DEVICE_CONNECTED": {
                        activity.refreshTips();
                    }
                    case "com.samsung.accessory.obsato.core.service.CoreService.ACTION_DEVICE_DISCONNECTING": {
                        int homeTab9 = HomeActivity.HOME_TAB;
                        activity.refreshView();
                        return;
                    }
                    // Scans the activity's cards for a CardMainFunction. Calibration is reset only
                    // when the scan ends without finding one, so an empty card list also resets
                    // it.
                    case "com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_EXTENDED_STATUS_UPDATED": {
                        ArrayList cards = activity.cards;
                        Iterator it = cards.iterator();
                        while(true) {
                            if(!it.hasNext()) {
                                boolean debuggable = Application.isDebuggable;
                                AudioCalibrator.resetCalibration();
                                break;
                            }
                            else if(((CardFactory)it.next()).getClass().equals(CardMainFunction.class)) {
                                break;
                            }
                        }

                        activity.cards = cards;
                        activity.refreshView();
                        return;
                    }
                    // The internal update action refreshes tips first and then the view.
                    case "HomeActivity.ACTION_UPDATE_UI": {
                        activity.refreshTips();
                        activity.refreshView();
                        return;
                    }
                    // Only tips are refreshed, both for the tips action and for a Bluetooth
                    // operation mode change.
                    case "HomeActivity.ACTION_UPDATE_UI_TIPS":
                    case "com.samsung.accessory.pianomgr.ACTION_BT_OPERATION_MODE_CHANGED": {
                        activity.refreshTips();
                        return;
                    }
                    // An FMM config response makes the activity reload its config state.
                    case "com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_GET_FMM_CONFIG_RESP": {
                        int homeTab10 = HomeActivity.HOME_TAB;
                        activity.updateFmmConfig();
                        return;
                    }
                    case "com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_SET_FMM_CONFIG_RESULT": {
                        // A missing response reads as 1. Only 0 leads to the config refresh; any
                        // other value is ignored.
                        if(intent.getIntExtra("response", 1) != 0) {
                            return;
                        }
                        int homeTab9 = HomeActivity.HOME_TAB;
                        activity.updateFmmConfig();
                        return;
                    }
                    // A disconnect during background firmware update refreshes the view and tips
                    // but skips onDeviceDisconnected.
                    case "com.samsung.accessory.obsato.core.service.CoreService.ACTION_DEVICE_DISCONNECTED_BACKGROUND_FOTA": {
                        int homeTab9 = HomeActivity.HOME_TAB;
                        activity.refreshView();
                        activity.refreshTips();
                        return;
                    }
                    // On a normal disconnect, the activity's disconnect handling runs before the
                    // view refresh.
                    case "com.samsung.accessory.obsato.core.service.CoreService.ACTION_DEVICE_DISCONNECTED": {
                        activity.onDeviceDisconnected();
                        activity.refreshView();
                        return;
                    }
                    // A database update refreshes the alias, the same as the Bluetooth
                    // alias-changed action in mode 0.
                    case "com.samsung.accessory.hearablenmgr.core.uhmdb.UhmDatabase.ACTION_DB_UPDATED": {
                        int homeTab12 = HomeActivity.HOME_TAB;
                        activity.refreshAlias();
                        return;
                    }
                    // The result of a firmware update check refreshes only the tips.
                    case "com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_FOTA_CHECK_UPDATE": {
                        activity.refreshTips();
                        return;
                    }
                    default:
                        break;
                }
                return;
            }
        }
    }
}

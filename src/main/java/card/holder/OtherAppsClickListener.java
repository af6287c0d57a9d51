/*
 * Dispatches taps on the other-apps menu card by the item type fixed at construction. Type 0
 * starts an activity from an action and extra keys held by the card, and 1 opens a diagnostics
 * view by URI. Any other value starts a find-device flow. That flow picks one of three routes by
 * registration, offline finding and service readiness, and tags each route's analytics event
 * differently.
 */
package card.holder;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import common.CommonUtil;
import app.elsanor.PianoHelper;
import app.piano.PianoUtil;
import app.selloff.DeviceUtils;
import app.support.SupportUtils;
import app.ui3.DebouncedClickListener;
import com.samsung.accessory.obsato.Application;
import com.samsung.accessory.obsato.core.bigdata.SA;
import com.samsung.accessory.hearablemgr.core.selfdiagnostics.log.SDLog;
import com.samsung.accessory.obsato.module.home.card.CardMenuOtherApps;
import com.samsung.accessory.obsato.module.mainmenu.FindMyEarbudsActivity;
import common.LogUtil;
import logging.AppLog;
import piano.AddressUtil;
import intents.IntentFilterUtil;

public final class OtherAppsClickListener extends DebouncedClickListener {
    public final int itemType;
    public final CardMenuOtherApps cardMenu;

    public OtherAppsClickListener(CardMenuOtherApps cardMenuOtherApps, int i) {
        this.itemType = i;
        this.cardMenu = cardMenuOtherApps;
    }

    @Override
    public final void onSingleClick(View view) {
        int i = this.itemType;
        CardMenuOtherApps cardMenuOtherApps = this.cardMenu;
        switch (i) {
            case 0:
                // The action and both extra keys come from fields on the card, so this branch only
                // builds and sends the intent. The address is the core service's current earbuds
                // state address. FLAG_ACTIVITY_NEW_TASK starts the target in a new task.
                Intent intent = new Intent();
                intent.setAction(cardMenuOtherApps.broadcastSettingsAction);
                String str4 = Application.coreService.earbudsState.address;
                intent.putExtra(cardMenuOtherApps.deviceAddressExtra, str4);
                intent.putExtra(cardMenuOtherApps.forceAssistantExtra, true);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                cardMenuOtherApps.activity.startActivity(intent);
                break;
            case 1:
                String str3 = cardMenuOtherApps.logTag;
                CommonUtil.sendEvent2(SA.Event.DIAGNOSTICS, com.samsung.accessory.obsato.core.bigdata.Screen.EARBUDS_SETTINGS, null, null);
                SDLog.logMessageWithTag(str3, "mOnClickItemDiagnostics", "Diagnostics menu is clicked");
                // Any exception from startActivity, such as no handler for the URI, is caught and
                // logged with its message, so the tap then has no visible effect.
                try {
                    cardMenuOtherApps.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("voc://view/main?tab=GETHELP&referer=BUDS_PLUGIN")));
                } catch (Exception e2) {
                    SDLog.logError(str3, "mOnClickItemDiagnostics", IntentFilterUtil.concat("exception occurred ", e2.getMessage()));
                }
                break;
            default:
                String str = cardMenuOtherApps.logTag;
                AppLog.log(str, "mOnClickItemFindMyEarbuds");
                AppLog.log(str, "setOnClickItemFindEarBuds");
                Application application = Application.instance;
                Intrinsics.checkNotNullExpressionValue(application, "getContext(...)");
                // Registration is checked against the stored device address, not the currently
                // connected device.
                boolean isFindRegistered = PianoUtil.isFindRegistered(application, DeviceUtils.getDeviceAddress());
                Activity activity = cardMenuOtherApps.activity;
                // Route order: registered with offline finding enabled uses the connected or last
                // address and event label "a". Otherwise, a ready service uses the stored address
                // and no label. Otherwise, the local FindMyEarbudsActivity opens with label "b".
                // Example: registered, offline finding disabled and service ready takes the second
                // route.
                if (isFindRegistered && PianoHelper.isOfflineFindingEnabled()) {
                    CommonUtil.sendEvent2("2307", "102", null, "a");
                    BluetoothDevice connectedDevice = Application.coreService.getConnectedDevice();
                    // With nothing connected, the stored device address is used, and the log line
                    // states which source was used.
                    String address = connectedDevice == null ? DeviceUtils.getDeviceAddress() : connectedDevice.getAddress();
                    if (connectedDevice == null) {
                        LogUtil.logValue("Latest launch device: ", AddressUtil.formatAddress(address), str);
                    } else {
                        LogUtil.logValue("Current device: ", AddressUtil.formatAddress(address), str);
                    }
                    // Throws if the fallback address is also null, so the find call on this route
                    // never receives null.
                    Intrinsics.checkNotNull(address);
                    PianoUtil.startSamsungFind(activity, address);
                } else if (SupportUtils.isFmeServiceReady()) {
                    CommonUtil.sendEvent2("2307", "102", null, null);
                    PianoUtil.startSamsungFind(activity, DeviceUtils.getDeviceAddress());
                } else {
                    CommonUtil.sendEvent2("2307", "102", null, "b");
                    activity.startActivity(new Intent(activity, FindMyEarbudsActivity.class));
                }
                break;
        }
    }
}

/*
 * Handles a tap on one of the home menu card's three items by the mode set at construction: 0
 * starts a find flow, 1 opens settings, and any other value opens tips. Each branch logs, sends an
 * analytics event through CommonUtil.sendEvent2 and starts from the card's activity.
 */
package card.holder;

import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import app.piano.PianoUtil;
import app.elsanor.PianoHelper;
import app.selloff.DeviceUtils;
import app.support.SupportUtils;
import app.ui3.DebouncedClickListener;

import com.samsung.accessory.obsato.Application;
import com.samsung.accessory.obsato.module.home.card.CardMenu;
import com.samsung.accessory.obsato.module.mainmenu.FindMyEarbudsActivity;
import com.samsung.accessory.obsato.module.settings.SettingsActivity;
import com.samsung.accessory.obsato.module.tipsmanual.TipsListActivity;

import common.CommonUtil;
import logging.AppLog;
import piano.AddressUtil;

public final class MenuClickListener extends DebouncedClickListener {
    /**
     * Fixed per instance; it alone picks the branch in onSingleClick.
     */
    public final int mode;
    public final CardMenu card;

    public MenuClickListener(CardMenu card, int i) {
        mode = i;
        this.card = card;
    }

    @Override // app.ui3.DebouncedClickListener
    public final void onSingleClick(View view) {
        Intent intent;
        switch (mode) {
            case 0:
                AppLog.log("Piano_CardMenu", "mOnClickItemFindMyEarbuds");
                CardMenu cardMenu = card;
                // getClass() on the card throws NullPointerException here if the listener was
                // built with a null card.
                cardMenu.getClass();
                AppLog.log("Piano_CardMenu", "setOnClickItemFindEarBuds");
                boolean supported = PianoUtil.isFindRegistered(Application.instance, DeviceUtils.getDeviceAddress());
                Activity activity = cardMenu.activity;
                // The direct find path runs only when the stored device is registered for find and
                // offline finding is enabled; if either fails, service readiness picks between the
                // two fallbacks.
                if (!supported || !PianoHelper.isOfflineFindingEnabled()) {
                    // Service not ready: the event's last argument marks this case, and the in-app
                    // FindMyEarbudsActivity opens instead.
                    if (!SupportUtils.isFmeServiceReady()) {
                        CommonUtil.sendEvent2("2307", "102", (String) null, "b");
                        activity.startActivity(new Intent(activity, FindMyEarbudsActivity.class));
                        break;
                    } else {
                        // Service ready but unregistered or offline finding off: find starts with
                        // the stored device address, not the live connection.
                        CommonUtil.sendEvent2("2307", "102", (String) null, (String) null);
                        PianoUtil.startSamsungFind(activity, DeviceUtils.getDeviceAddress());
                        break;
                    }
                } else {
                    CommonUtil.sendEvent2("2307", "102", (String) null, "a");
                    // Prefers the address of the device the core service holds now; a null device
                    // falls back to the stored address. Both cases log the address through
                    // AddressUtil.formatAddress.
                    BluetoothDevice device = Application.coreService.getDevice();
                    String address;
                    if (device == null) {
                        address = DeviceUtils.getDeviceAddress();
                        Log.i("Piano_CardMenu", "Latest launch device: " + AddressUtil.formatAddress(address));
                    } else {
                        address = device.getAddress();
                        Log.i("Piano_CardMenu", "Current device: " + AddressUtil.formatAddress(address));
                    }
                    PianoUtil.startSamsungFind(activity, address);
                    break;
                }
            case 1:
                AppLog.log("Piano_CardMenu", "mOnClickItemEarbudsSettings");
                Activity activity2 = card.activity;
                Intent intent2 = new Intent(activity2, SettingsActivity.class);
                // Settings starts before its event is sent, unlike the find and tips branches.
                activity2.startActivity(intent2);
                CommonUtil.sendEvent2("1020", "102", (String) null, (String) null);
                break;
            default:
                AppLog.log("Piano_CardMenu", "mOnClickItemTipsAndManual");
                CommonUtil.sendEvent2("2261", "102", (String) null, (String) null);
                intent = new Intent(card.activity, TipsListActivity.class);
                card.activity.startActivity(intent);
                break;
        }
    }
}

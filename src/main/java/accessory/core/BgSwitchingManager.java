/*
 * Decides when to move audio to another device by comparing a fresh list of DeviceBarState entries
 * with the snapshot kept in devices, which init loads from Application.settingsManager.
 * switchOnConnect reacts to a matching device that has turned connected, and switchOnDisconnect
 * reacts to a stored-connected device that has turned disconnected. Both log the change and call
 * AudioCalibrator.switchTo only when canSwitch allows it and the core service is not busy,
 * returning true on the first switch and false otherwise.
 */
package accessory.core;

import android.content.Context;
import android.util.Log;

import com.samsung.accessory.obsato.Application;

import common.CommonUtil;
import logging.AppLog;
import app.provider.DeviceBarState;
import app.selloff.DeviceUtils;
import common.LogUtil;
import kotlin.jvm.internal.Intrinsics;
import app.util2.AppUtils;
import app.widget.AudioCalibrator;
import database.DeviceFilter;
import piano.AddressUtil;

import java.util.ArrayList;
import java.util.Iterator;

public final class BgSwitchingManager {
    public static final int DEFAULT_ID = 0;
    private static final String TAG = "Piano_BgSwitchingManager";

    static {
        new AudioCalibrator(19, 0);
    }

    /**
     * Snapshot that incoming lists are compared against by address; it stays empty when
     * settingsManager is null at init.
     */
    public ArrayList<DeviceBarState> devices = new ArrayList<>();
    /**
     * Field initializers run before the constructor body, so this receiver already exists when
     * init registers it.
     */
    public final PianoActionReceiver listener = new PianoActionReceiver(0, this);
    public final Context context;

    public BgSwitchingManager(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        AppLog.log(TAG, "BackgroundSwitching()");
        this.context = context;
        init(context);
    }

    /**
     * Switches to a device that has just become connected while it was known as disconnected.
     */
    public final boolean switchOnConnect(ArrayList<DeviceBarState> arrayList) {
        Iterator it = arrayList.iterator();
        while (true) {
            boolean z = false;
            if (!it.hasNext()) {
                return false;
            }
            DeviceBarState deviceBarState = (DeviceBarState) it.next();
            Intrinsics.checkNotNull(deviceBarState);
            // Only devices whose model passes DeviceFilter are considered; other entries are
            // skipped before any lookup.
            if (DeviceFilter.matches(deviceBarState.model)) {
                DeviceBarState a = AudioCalibrator.findDevice(String.valueOf(deviceBarState.address), this.devices);
                // True only if the address is known, was stored as disconnected and is now
                // connected. Example: devices holds A as disconnected and the list has A
                // connected, so A becomes the switch candidate.
                if ((a == null) != true && !AudioCalibrator.isConnected(a) && AudioCalibrator.isConnected(deviceBarState)) {
                    z = true;
                }
                if (z) {
                    String localDeviceName = AddressUtil.formatAddress(String.valueOf(deviceBarState.address));
                    String localDeviceName2 = AddressUtil.formatAddress(DeviceUtils.getDeviceAddress());
                    // Read only for the log line; it has no effect on the switching decision.
                    boolean fetchDoNotDisturbState = AppUtils.getBooleanPref("preference_setup_wizard.done", deviceBarState.address, false);
                    Log.e(TAG, LogUtil.startBuilder("CONNECTED : ", localDeviceName, " (", localDeviceName2, "), ").append(fetchDoNotDisturbState).toString());
                    // If the switch is refused, the loop goes on to the next entry, so a later
                    // newly connected device can still be chosen.
                    if (AudioCalibrator.canSwitch(deviceBarState) && !Application.coreService.isBusy()) {
                        AudioCalibrator.switchTo(arrayList, deviceBarState);
                        return true;
                    }
                }
            }
        }
    }

    /**
     * When a known connected device has disconnected, switches to another connected device in the list.
     */
    public final boolean switchOnDisconnect(ArrayList<DeviceBarState> arrayList) {
        Iterator it = arrayList.iterator();
        while (true) {
            boolean z = false;
            if (!it.hasNext()) {
                return false;
            }
            DeviceBarState deviceBarState = (DeviceBarState) it.next();
            DeviceBarState a = AudioCalibrator.findDevice(String.valueOf(deviceBarState.address), this.devices);
            // Unlike switchOnConnect, the model filter is not applied to the disconnected entry;
            // it applies only to the replacement target.
            if ((a == null) != true && AudioCalibrator.isConnected(a) && !AudioCalibrator.isConnected(deviceBarState)) {
                z = true;
            }
            if (z) {
                // Scans the whole list from the start and takes the first connected device with a
                // matching model, leaving target null if none fits. Example: A is stored connected
                // and is now disconnected, B is connected and matching, so B is the target.
                Iterator it2 = arrayList.iterator();
                DeviceBarState target;
                while (true) {
                    if (!it2.hasNext()) {
                        target = null;
                        break;
                    }
                    target = (DeviceBarState) it2.next();
                    Intrinsics.checkNotNull(target);
                    if (DeviceFilter.matches(target.model) && AudioCalibrator.isConnected(target)) {
                        break;
                    }
                }
                String localDeviceName = AddressUtil.formatAddress(String.valueOf(deviceBarState.address));
                String localDeviceName2 = AddressUtil.formatAddress(DeviceUtils.getDeviceAddress());
                String obj = null;
                if (target != null) {
                    String str = target.address;
                    Intrinsics.checkNotNull((Object) str);
                    obj = AddressUtil.formatAddress(str);
                }
                boolean fetchDoNotDisturbState = AppUtils.getBooleanPref("preference_setup_wizard.done", deviceBarState.address, false);
                Log.e(TAG, "DISCONNECTED : " + localDeviceName + " (" + localDeviceName2 + " -> " + obj + "), " + fetchDoNotDisturbState);
                // With no target or a refused switch, the outer loop continues with the next
                // entry, and the method may end by returning false.
                if (target != null && AudioCalibrator.canSwitch(target) && !Application.coreService.isBusy()) {
                    AudioCalibrator.switchTo(arrayList, target);
                    return true;
                }
            }
        }
    }

    /**
     * Synchronized on this manager; registers the receiver before loading the stored device list.
     */
    private synchronized void init(Context context) {
        AppLog.log(TAG, "init()");
        // 4: receiver flags passed through to the registration
        CommonUtil.registerReceiverSafely(context, this.listener, 4);
        DeviceFilter deviceFilter = Application.settingsManager;
        if (deviceFilter != null) {
            this.devices = deviceFilter.getDevices();
        }
    }
}

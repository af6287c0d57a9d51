/*
 * Handles plugin broadcasts for the earbuds. Requests ask for a battery report or a disconnect and
 * are answered with a success or failure response. Responses and cradle battery updates are
 * logged, and successful battery levels are forwarded to the battery plugin interface. The two
 * static helpers do the request work and signal any failure by throwing, which onReceive catches
 * and turns into a failure response. Cradle battery updates are also rebroadcast inside the app
 * with the device address.
 */
package com.samsung.accessory.obsato.core.plugininterface;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import common.LogUtil;

import com.samsung.accessory.obsato.Application;

import accessory.core.CoreService2;

import app.bluetooth.BluetoothManager;

import debug.DebugLog;

import logging.AppLog;

import org.json.JSONException;
import org.json.JSONObject;

import plugin.battery.BatteryPluginInterface;
import plugin.battery.SendResponseRunnable;

import piano.AddressUtil;

import intents.IntentFilterUtil;

import earbud.info.EarBudsBatteryInfo;

public class PluginInterfaceReceiver extends BroadcastReceiver {
    /**
     * Disconnects the headset profile first and then A2DP, stopping at the first step that fails,
     * so A2DP is not attempted when the headset disconnect returns false. Each failure, including
     * a manager that is absent or not ready, is thrown as an exception whose message names the
     * failed check.
     */
    public static void disconnectDevice2(String str) throws Exception {
        LogUtil.logValue("disconnectDevice() : ", str, "Piano_PluginInterfaceReceiver");
        BluetoothManager bluetoothManager = Application.bluetoothManager;
        if (bluetoothManager != null && bluetoothManager.isReady()) {
            BluetoothDevice device = AddressUtil.getBluetoothDevice(str);
            if (device == null) {
                throw new Exception("device == null");
            } else if (!bluetoothManager.disconnectHeadset(device)) {
                throw new Exception("disconnectHeadset(device) == false");
            } else if (!bluetoothManager.disconnectA2dp(device)) {
                throw new Exception("disconnectA2dp(device) == false");
            }
        } else {
            throw new Exception("manager.isReady() == false");
        }
    }

    /**
     * Builds a JSON battery report only when the connected device's address equals the argument;
     * any other address, or no connected device, throws. Bud and total levels of zero or below are
     * left out, so a report with nothing to include throws instead of returning an empty object.
     */
    public static String getBatteryData2(String str) throws Exception {
        LogUtil.logValue("getBatteryData() : ", str, "Piano_PluginInterfaceReceiver");
        CoreService2 coreService2 = Application.coreService;
        BluetoothDevice device = coreService2.getConnectedDevice();
        if (device != null && device.getAddress().equals(str)) {
            JSONObject jSONObject = new JSONObject();
            EarBudsBatteryInfo earBudsBatteryInfo = coreService2.batteryInfo;
            int i = earBudsBatteryInfo.integratedBattery;
            if (i > 0) {
                try {
                    jSONObject.put("totalBatteryLevel", i);
                } catch (JSONException e) {
                    Log.w("Piano_PluginInterfaceReceiver", "getBatteryData() : Exception : " + e);
                }
            }
            int i2 = earBudsBatteryInfo.leftBattery;
            if (i2 > 0) {
                try {
                    jSONObject.put("leftBatteryLevel", i2);
                } catch (JSONException e2) {
                    Log.w("Piano_PluginInterfaceReceiver", "getBatteryData() : Exception : " + e2);
                }
            }
            int i3 = earBudsBatteryInfo.rightBattery;
            if (i3 > 0) {
                try {
                    jSONObject.put("rightBatteryLevel", i3);
                } catch (JSONException e3) {
                    Log.w("Piano_PluginInterfaceReceiver", "getBatteryData() : Exception : " + e3);
                }
            }
            // The cradle level is reported only when a bud state is at least 3
            if (earBudsBatteryInfo.leftLevel >= 3 || earBudsBatteryInfo.rightLevel >= 3) {
                int i4 = earBudsBatteryInfo.caseBattery;
                // Unlike the other levels, a cradle level of zero is still reported. For example,
                // integrated 0, left 80, right 75, leftLevel 3 and case 40 give
                // {"leftBatteryLevel":80,"rightBatteryLevel":75,"cradleBatteryLevel":40}.
                if (i4 >= 0) {
                    try {
                        jSONObject.put("cradleBatteryLevel", i4);
                    } catch (JSONException e4) {
                        Log.w("Piano_PluginInterfaceReceiver", "getBatteryData() : Exception : " + e4);
                    }
                }
            }
            if (jSONObject.length() != 0) {
                return jSONObject.toString();
            }
            throw new Exception("json.length() == 0");
        }
        throw new Exception(IntentFilterUtil.concat("not connected device : ", str));
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        String stringExtra;
        String stringExtra2;
        String str;
        String stringExtra3;
        String stringExtra4;
        try {
            AppLog.info("Piano_PluginInterfaceReceiver", "onReceive()");
            String stringExtra5 = intent.getStringExtra("device_address");
            stringExtra2 = intent.getStringExtra("request_action");
            str = intent.getStringExtra("request_package_name");
            stringExtra = intent.getStringExtra("device_type");
            stringExtra3 = intent.getStringExtra("data");
            stringExtra4 = intent.getStringExtra("result");
            String stringExtra6 = intent.getStringExtra("extended_data");
            String action = intent.getAction();
            // 0: plugin request, 1: plugin response, 2: cradle battery update
            char c = 65535;
            // Each action is matched by its hash first and then confirmed with equals. An action
            // matching none of the three leaves c at 65535, and the receiver does nothing further.
            int hashCode = action.hashCode();
            if (hashCode != -1561883692) {
                if (hashCode != -1024793116) {
                    if (hashCode == 86456444 && action.equals("com.samsung.android.watchmanager.ACTION_PLUGIN_REQUEST")) {
                        c = 0;
                    }
                } else if (action.equals("com.samsung.android.ringplugin.CRADLE_BATTERY_UPDATE")) {
                    c = 2;
                }
            } else if (action.equals("com.samsung.android.watchmanager.ACTION_PLUGIN_RESPONSE")) {
                c = 1;
            }
            if (c != 0) {
                if (c == 1 || c == 2) {
                    try {
                        char c2 = 65535;
                        // A missing request_action hashes to 0 here, so it matches neither case
                        // and only the cradle rebroadcast below can still run.
                        int hashCode2 = stringExtra2 == null ? 0 : stringExtra2.hashCode();
                        if (hashCode2 != 1087001157) {
                            if (hashCode2 == 2089248905 && stringExtra2.equals("action_battery_level")) {
                                c2 = 0;
                            }
                        } else if (stringExtra2.equals("action_disconnect")) {
                            c2 = 1;
                        }
                        if (c2 == 0) {
                            AppLog.info("Piano_PluginInterfaceReceiver", "onReceive() : ACTION_PLUGIN_RESPONSE : ACTION_BATTERY_LEVEL : " + AddressUtil.formatAddress(stringExtra5) + " result=" + stringExtra4 + " type=" + stringExtra + " data : " + stringExtra3 + " extraData: " + stringExtra6);
                            // Only successful results with a device address are forwarded. A
                            // missing data value becomes "-1"; when data is present, the extended
                            // data is replaced with "-1" instead, so only one of the two carries
                            // its received value.
                            if ("success".equals(stringExtra4) && stringExtra5 != null) {
                                String str3 = stringExtra == null ? "" : stringExtra;
                                if (stringExtra3 == null) {
                                    stringExtra3 = "-1";
                                } else {
                                    stringExtra6 = "-1";
                                }
                                BatteryPluginInterface.updateBatteryLevel2(stringExtra5, str3, stringExtra3, stringExtra6);
                            }
                        } else if (c2 == 1) {
                            AppLog.info("Piano_PluginInterfaceReceiver", "onReceive() : ACTION_PLUGIN_RESPONSE : ACTION_DISCONNECT : result=" + stringExtra4);
                        }
                        // Cradle updates go through the same request_action parsing above and are
                        // then rebroadcast inside the app, with the address under the extra name
                        // deviceAddress.
                        if ("com.samsung.android.ringplugin.CRADLE_BATTERY_UPDATE".equals(intent.getAction())) {
                            Intent cradleIntent = new Intent("com.samsung.accessory.obsato.dashboard.action.ACTION_PLUGIN_CRADLE_BATTERY_UPDATE");
                            cradleIntent.putExtra("deviceAddress", stringExtra5);
                            Application.instance.sendBroadcast(cradleIntent);
                        }
                    } catch (Throwable th) {
                        // Failures on this path are only logged; no response is sent back for a
                        // response or cradle broadcast.
                        Log.e("Piano_PluginInterfaceReceiver", "onReceive() : ACTION_PLUGIN_RESPONSE : Exception : " + th);
                    }
                }
            } else {
                try {
                    c = 65535;
                    // Unlike the response branch, this hash call has no null guard, so a request
                    // without request_action throws and the catch below answers it with a failure
                    // response.
                    int hashCode3 = stringExtra2.hashCode();
                    if (hashCode3 != 1087001157) {
                        if (hashCode3 == 2089248905 && stringExtra2.equals("action_battery_level")) {
                            c = 0;
                        }
                    } else if (stringExtra2.equals("action_disconnect")) {
                        c = 1;
                    }
                    // A request action that matches neither case sends no response at all.
                    if (c == 0) {
                        String batteryData2 = getBatteryData2(stringExtra5);
                        // run is called directly, so the response work runs synchronously on the
                        // receiver's thread.
                        new SendResponseRunnable("success", batteryData2, str, stringExtra5, stringExtra2, context).run();
                    } else if (c == 1) {
                        disconnectDevice2(stringExtra5);
                        // A success reply to a disconnect carries no data and is sent only after
                        // both profile disconnects returned true.
                        new SendResponseRunnable("success", null, str, stringExtra5, stringExtra2, context).run();
                    }
                } catch (Throwable th2) {
                    // Any failure from either helper, such as an address that is not the connected
                    // device or an empty report, ends here and answers the requester with a
                    // failure carrying no data.
                    Log.e("Piano_PluginInterfaceReceiver", "onReceive() : ACTION_PLUGIN_REQUEST : Exception : " + th2);
                    new SendResponseRunnable("failure", null, str, stringExtra5, stringExtra2, context).run();
                }
            }
        } catch (Throwable th3) {
            DebugLog.logError("onReceive() : Exception : ", th3, "Piano_PluginInterfaceReceiver");
        }
    }
}

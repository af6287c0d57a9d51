package buds.controller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;

import com.samsung.accessory.obsato.Application;
import logging.AppLog;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends the earbuds' changed state to the messenger clients of a BudsControllerMessengerManager
 * (app.receiver.ActionReceiver's kind 9).
 */
public final class MessengerStateReceiver extends BroadcastReceiver {
    public final BudsControllerMessengerManager target;

    public MessengerStateReceiver(BudsControllerMessengerManager target) {
        this.target = target;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        AppLog.log("Piano_BudsControllerMessengerManager", "onReceive : " + intent.getAction());
        String action = intent.getAction();
        BudsControllerMessengerManager budsControllerMessengerManager = (BudsControllerMessengerManager) this.target;
        // Requires a non-null action; a switch on a null String throws
        // NullPointerException.
        switch (action) {
            case "com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_STATUS_UPDATED":
            case "com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_LOCK_TOUCHPAD_UPDATED":
            case "com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_NOISE_CONTROLS_UPDATE":
            case "com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_EXTENDED_STATUS_UPDATED":
            case "com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_ONE_EARBUD_NOISE_CONTROL_UPDATED":
            case "com.samsung.accessory.obsato.core.service.CoreService.ACTION_SPATIAL_AUDIO_UPDATE": {
                // While disconnected, status changes are dropped without touching
                // lastDevice.
                if (!Application.coreService.isConnected()) {
                    break;
                }
                JSONObject id = new JSONObject();
                JSONObject budsDevice = BudsControllerMessengerManager.buildDeviceJson();
                // Duplicates are found by comparing serialized JSON. lastDevice is
                // replaced only after a broadcast, so a later identical snapshot is
                // skipped. The first snapshot always goes out because lastDevice
                // starts out null.
                if (budsControllerMessengerManager.lastDevice != null && budsDevice.toString().equals(budsControllerMessengerManager.lastDevice.toString())) {
                    AppLog.log("Piano_BudsControllerMessengerManager", "Alreay send same value");
                    break;
                }
                // If a put fails, the error is printed and the message is still sent with
                // whatever fields were added.
                try {
                    id.put("msg_id", "changed_device");
                    id.put("extra", budsDevice);
                } catch (JSONException exception2) {
                    exception2.printStackTrace();
                }
                Message message = Message.obtain(null, 2000);
                Bundle str = new Bundle();
                str.putString("string", id.toString());
                message.obj = str;
                AppLog.log("Piano_BudsControllerMessengerManager", str.toString());
                budsControllerMessengerManager.broadcast(message);
                budsControllerMessengerManager.lastDevice = budsDevice;
                break;
            }
            case "com.samsung.accessory.obsato.core.service.CoreService.ACTION_DEVICE_CONNECTED":
                // A connect event sends the connection state to every client without the
                // duplicate check and leaves lastDevice unchanged.
                budsControllerMessengerManager.sendConnectionState(null);
                break;
            default:
                break;
        }
    }
}

/*
 * Routes each broadcast through one receiver class whose constructor value picks an independent
 * handler. The handlers cover Bluetooth profile state for the operation-mode cache, LE Audio
 * connection and active-device changes, and the fmmConfig read response and write result. Others
 * handle bond removal, stopping the ring feature, self-termination when another package starts a
 * device plugin, and routine cleanup for removed packages, and a default handler unregisters
 * itself after one broadcast. The receiver keeps no state beyond that value; handlers read and
 * write shared singletons such as OperationModeCache.INSTANCE, AgeUtils.fmmConfig and
 * FindMyEarbuds. BluetoothProfileFilter's type 1 actions are exactly those kind 1 handles, and its
 * other set those kind 0 handles.
 */
package app.bluetooth2;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import common.LogUtil;

import com.samsung.accessory.obsato.Application;

import widget2.WidgetUtil;

import app.fmm.FmmOperationTask;

import app.app.config.AgeUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.HashMap;

import app.galteto.message.NameMsg;

import app.resources2.StringIds;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import logging.AppLog;

import app.fmm.model.SetDeviceInfoModel;

import app.fmm.model.FmmConfigGetRequest;

import fmm.FmmConfig;

import app.findmy.FindMyEarbuds;

import device.LeAudioConnectionState;

import device.ConnectionStateStore;

import database.DeviceFilter;

import app.selloff.DeviceUtils;

import app.util2.AppUtils;

import app.audio.AudioRouting;

import routine.RoutineModel;

public final class AppEventReceiver extends BroadcastReceiver {

    // Selects which group of broadcasts this receiver handles.
    public final int kind;

    /**
     * Stores the handler selector: values 0 to 7 pick a handler in onReceive, 5 does nothing, and
     * any other value makes the receiver unregister itself on its first broadcast.
     */
    public AppEventReceiver(int i) {
        this.kind = i;
    }

    /**
     * Every branch ends in return, so exactly one handler runs per broadcast. Only kind 0 wraps
     * its whole handler in a catch; failures in the other kinds outside kind 2's parsing block
     * propagate out of onReceive.
     */
    @Override
    public final void onReceive(Context context, Intent intent) {

        switch (this.kind) {
            // Kind 0 updates the cached operation mode of one device from a headset, A2DP or LE
            // Audio connection-state broadcast. A device with no cached mode is left alone.
            case 0: {
                try {
                    Parcelable parcelableExtra = intent.getParcelableExtra("android.bluetooth.device.extra.DEVICE");
                    // A missing device extra makes checkNotNull throw. Like the empty-address
                    // exception below, it is caught by the Throwable handler and only logged.
                    Intrinsics.checkNotNull(parcelableExtra);
                    String address = ((BluetoothDevice) parcelableExtra).getAddress();

                    // Falls back to -1 when the broadcast carries no state, and that -1 is passed
                    // unchanged into the cache update.
                    int intExtra = intent.getIntExtra("android.bluetooth.profile.extra.STATE", -1);
                    if (address == null || address.length() == 0) {
                        throw new Exception("address is empty");
                    }
                    String action = intent.getAction();
                    if (action != null) {
                        // The hash switch only narrows the candidates. The equals check inside
                        // each case decides, so an action whose hash collides falls through to a
                        // plain return.
                        switch (action.hashCode()) {
                            case 545516589: {
                                if (action.equals("android.bluetooth.headset.profile.action.CONNECTION_STATE_CHANGED")) {
                                    OperationModeCache operationModeCache = OperationModeCache.INSTANCE;
                                    Integer cachedOperationMode = operationModeCache.getCachedOperationMode(address);
                                    if (cachedOperationMode != null) {
                                        // Headset state goes in the third argument of
                                        // getOperationMode, with the A2DP and LE Audio slots null.
                                        // The other two cases pass their state in the fourth and
                                        // fifth slots instead, so each broadcast changes only its
                                        // own profile's input.
                                        operationModeCache.putOperationModeToCache2(OperationModeCache.getOperationMode(address, cachedOperationMode.intValue(), Integer.valueOf(intExtra), null, null), address);
                                        return;
                                    }
                                    return;
                                }
                                return;
                            }
                            case 1244161670: {
                                if (action.equals("android.bluetooth.a2dp.profile.action.CONNECTION_STATE_CHANGED")) {
                                    OperationModeCache operationModeCache = OperationModeCache.INSTANCE;
                                    Integer cachedOperationMode = operationModeCache.getCachedOperationMode(address);
                                    if (cachedOperationMode != null) {
                                        operationModeCache.putOperationModeToCache2(OperationModeCache.getOperationMode(address, cachedOperationMode.intValue(), null, Integer.valueOf(intExtra), null), address);
                                        return;
                                    }
                                    return;
                                }
                                return;
                            }
                            case 1838750055: {
                                if (action.equals("com.samsung.accessory.pianomgr.BluetoothLeAudioDevice.ACTION_CONNECTION_STATE_CHANGED")) {
                                    OperationModeCache operationModeCache = OperationModeCache.INSTANCE;
                                    Integer cachedOperationMode = operationModeCache.getCachedOperationMode(address);
                                    if (cachedOperationMode != null) {
                                        operationModeCache.putOperationModeToCache2(OperationModeCache.getOperationMode(address, cachedOperationMode.intValue(), null, null, Integer.valueOf(intExtra)), address);
                                        return;
                                    }
                                    return;
                                }
                                return;
                            }
                        }
                    }
                } catch (Throwable e) {
                    // Only the exception message is logged, so a null message shows as "null" and
                    // no stack trace is kept.
                    Log.e("Piano_BluetoothOperationMode", "onReceive() : Exception : " + e.getMessage());
                }
                return;
            }
            // Kind 1 forwards LE Audio broadcasts to LeAudioConnectionState. A broadcast without a
            // device extra is logged and dropped.
            case 1: {
                String action = LogUtil.requireAction(context, "context", intent, "intent");
                if (action != null) {
                    switch (action.hashCode()) {
                        case -1765714821: {
                            if (action.equals("android.bluetooth.action.LE_AUDIO_CONNECTION_STATE_CHANGED")) {
                                Context leAudioContext = LeAudioConnectionState.context;
                                Parcelable parcelableExtra = intent.getParcelableExtra("android.bluetooth.device.extra.DEVICE");
                                BluetoothDevice device = (BluetoothDevice) parcelableExtra;
                                if (parcelableExtra != null) {
                                    // The raw profile state goes through, with -1 standing for a
                                    // missing state extra.
                                    LeAudioConnectionState.onConnectionStateChangedInternal2(device, intent.getIntExtra("android.bluetooth.profile.extra.STATE", -1));
                                    return;
                                } else {
                                    Log.e("Piano_BluetoothLeAudioDevice", "onConnectionStateChanged() : device == null");
                                    return;
                                }
                            }
                            return;
                        }
                        case -749511570: {
                            if (action.equals("android.bluetooth.action.LE_AUDIO_ACTIVE_DEVICE_CHANGED")) {
                                Context leAudioContext = LeAudioConnectionState.context;
                                Parcelable parcelableExtra = intent.getParcelableExtra("android.bluetooth.device.extra.DEVICE");
                                BluetoothDevice device = (BluetoothDevice) parcelableExtra;
                                if (parcelableExtra != null) {
                                    AppLog.log("Piano_BluetoothLeAudioDevice", "onActiveDeviceChanged()");
                                    // An active-device change carries no new state. Instead, the
                                    // state ConnectionStateStore already holds for that device is
                                    // passed back through the same update path used for connection
                                    // changes.
                                    LeAudioConnectionState.onConnectionStateChangedInternal2(device, ConnectionStateStore.getConnectionState(device));
                                    return;
                                } else {
                                    Log.e("Piano_BluetoothLeAudioDevice", "onActiveDeviceChanged() : device == null");
                                    return;
                                }
                            }
                            return;
                        }
                        default:
                            return;
                    }
                }
                return;
            }
            // Kind 2 handles the two replies about fmmConfig: the read response, parsed field by
            // field into the shared AgeUtils.fmmConfig, and the write result.
            case 2: {
                String action = LogUtil.requireAction(context, "context", intent, "intent");
                if (action != null) {
                    switch (action.hashCode()) {
                        case -715469885:
                            if (action.equals("com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_GET_FMM_CONFIG_RESP")) {
                                AppLog.log("Piano_FmmDeviceStatusReceiver", "ACTION_MSG_ID_GET_FMM_CONFIG_RESP");
                                // Wraps the payload as little-endian, which matters for the 4-byte
                                // code read by getInt: bytes 01 00 00 00 give 1, not 16777216.
                                // Each read advances the buffer position, so every field must be
                                // consumed in order, even when its value ends up ignored.
                                ByteBuffer order = ByteBuffer.wrap(intent.getByteArrayExtra("getFmmConfig")).order(ByteOrder.LITTLE_ENDIAN);
                                Log.i("Piano_FmmManager", "responseGetDeviceInfo");
                                FmmConfig fmmConfig = AgeUtils.fmmConfig;
                                byte[] array = order.array();
                                if (Application.isDebuggable) {
                                    Log.i("Piano_FmmManager", "GET_FMM_CONFIG : " + array.length + " bytes");
                                }
                                // The version byte decides the per-side block size. Versions below
                                // 2 read 61 bytes (1+1+16+4+1+1+26+11), versions 2 and 3 read 82
                                // (a 31-byte name plus a 16-byte extra key), and version 4 or
                                // above reads 247 (82 plus 1+1+42+1+120). The side byte follows,
                                // then the left block, then the right block.
                                fmmConfig.version = order.get();
                                // Upper nibble marks the left earbud block as present, lower nibble the right one.
                                byte sides = order.get();
                                // Each nibble must equal exactly 1. For example, 0x11 means both
                                // blocks, 0x10 only the left, 0x01 only the right, and 0x21 only
                                // the right, because the upper nibble is 2.
                                boolean hasLeft = ((byte) ((sides & 240) >> 4)) == 1;
                                boolean hasRight = ((byte) (sides & 15)) == 1;
                                // A payload shorter than the layout makes get throw
                                // BufferUnderflowException, caught below. Fields parsed before
                                // that point keep their new values, and the rest keep whatever
                                // they held before.
                                try {
                                    if (hasLeft) {
                                        byte flag = order.get();
                                        // Tri-state byte: -1 clears the field to an empty string,
                                        // 1 gives Y, and any other value, such as 0 or 2, gives N.
                                        // The option and extra-flag bytes, and the right side's
                                        // bytes, use the same mapping.
                                        if (flag == -1) {
                                            fmmConfig.leftFlag = "";
                                        } else {
                                            fmmConfig.leftFlag = flag == 1 ? "Y" : "N";
                                        }
                                        byte option = order.get();
                                        if (option == -1) {
                                            fmmConfig.leftOption = "";
                                        } else {
                                            fmmConfig.leftOption = option == 1 ? "Y" : "N";
                                        }
                                        // The 16 key bytes are always consumed, even when they
                                        // turn out empty, so later fields stay aligned.
                                        byte[] secretKey = new byte[16];
                                        for (int i = 0; i < 16; i++) {
                                            secretKey[i] = order.get();
                                        }
                                        // Below version 3 the bytes are stored as read; from
                                        // version 3 they first go through AgeUtils.decodeKey.
                                        // Either way, an array for which hasData is false is
                                        // stored as an empty string.
                                        if (fmmConfig.version < 3) {
                                            fmmConfig.leftSecretKey = AgeUtils.hasData(secretKey) ? AgeUtils.bytesToString(secretKey) : "";
                                        } else {
                                            byte[] decoded = AgeUtils.decodeKey(secretKey);
                                            fmmConfig.leftSecretKey = AgeUtils.hasData(decoded) ? AgeUtils.bytesToString(decoded) : "";
                                        }
                                        int code = order.getInt();
                                        // A zero code is stored as -1, so leftCode never holds 0;
                                        // a payload code of 5 stays 5.
                                        if (code == 0) {
                                            code = -1;
                                        }
                                        fmmConfig.leftCode = code;
                                        fmmConfig.leftType = order.get();
                                        // The length is a signed byte and is clamped into the
                                        // fixed field. A length of 40 in a 31-byte field reads 31
                                        // bytes, and a negative length reads none and yields an
                                        // empty name. The whole field is consumed regardless.
                                        byte nameLength = order.get();
                                        // Versions below 2 have a 26-byte name and no extra key.
                                        // Later versions have a 31-byte name followed by a 16-byte
                                        // extra key.
                                        if (fmmConfig.version < 2) {
                                            byte[] nameBytes = new byte[26];
                                            for (int i = 0; i < 26; i++) {
                                                nameBytes[i] = order.get();
                                            }
                                            fmmConfig.leftName = new String(nameBytes, 0, Math.max(Math.min((int) nameLength, 26), 0), kotlin.text.Charsets.UTF_8);
                                        } else {
                                            byte[] nameBytes = new byte[31];
                                            for (int i = 0; i < 31; i++) {
                                                nameBytes[i] = order.get();
                                            }
                                            fmmConfig.leftName = new String(nameBytes, 0, Math.max(Math.min((int) nameLength, 31), 0), kotlin.text.Charsets.UTF_8);
                                            byte[] extraKey = new byte[16];
                                            for (int i = 0; i < 16; i++) {
                                                extraKey[i] = order.get();
                                            }
                                            if (fmmConfig.version < 3) {
                                                fmmConfig.leftExtraKey = AgeUtils.hasData(extraKey) ? AgeUtils.bytesToString(extraKey) : "";
                                            } else {
                                                byte[] decoded = AgeUtils.decodeKey(extraKey);
                                                fmmConfig.leftExtraKey = AgeUtils.hasData(decoded) ? AgeUtils.bytesToString(decoded) : "";
                                            }
                                        }
                                        byte[] serialBytes = new byte[11];
                                        for (int i = 0; i < 11; i++) {
                                            serialBytes[i] = order.get();
                                        }
                                        // The serial takes all 11 bytes with no length byte, so
                                        // any trailing zero bytes stay in the string. An array for
                                        // which hasData is false gives an empty serial.
                                        fmmConfig.leftSerial = AgeUtils.hasData(serialBytes) ? new String(serialBytes, kotlin.text.Charsets.UTF_8) : "";
                                        // Only versions above 3 carry the extra flag, a 42-byte
                                        // contact and a 120-byte message, each text field preceded
                                        // by its own length byte.
                                        if (fmmConfig.version > 3) {
                                            byte extraFlag = order.get();
                                            if (extraFlag == -1) {
                                                fmmConfig.leftExtraFlag = "";
                                            } else {
                                                fmmConfig.leftExtraFlag = extraFlag == 1 ? "Y" : "N";
                                            }
                                            byte contactLength = order.get();
                                            byte[] contactBytes = new byte[42];
                                            for (int i = 0; i < 42; i++) {
                                                contactBytes[i] = order.get();
                                            }
                                            // Contact and message use the same clamp as the name:
                                            // a contact length of 10 decodes the first 10 of the
                                            // 42 bytes as UTF-8.
                                            fmmConfig.leftContact = new String(contactBytes, 0, Math.max(Math.min((int) contactLength, 42), 0), kotlin.text.Charsets.UTF_8);
                                            byte messageLength = order.get();
                                            byte[] messageBytes = new byte[120];
                                            for (int i = 0; i < 120; i++) {
                                                messageBytes[i] = order.get();
                                            }
                                            fmmConfig.leftMessage = new String(messageBytes, 0, Math.max(Math.min((int) messageLength, 120), 0), kotlin.text.Charsets.UTF_8);
                                        }
                                    }
                                    // The right block has the same layout and version rules as the
                                    // left. It starts where the left block ended, or at offset 2
                                    // when the left block is absent.
                                    if (hasRight) {
                                        byte flag = order.get();
                                        if (flag == -1) {
                                            fmmConfig.rightFlag = "";
                                        } else {
                                            fmmConfig.rightFlag = flag == 1 ? "Y" : "N";
                                        }
                                        byte option = order.get();
                                        if (option == -1) {
                                            fmmConfig.rightOption = "";
                                        } else {
                                            fmmConfig.rightOption = option == 1 ? "Y" : "N";
                                        }
                                        byte[] secretKey = new byte[16];
                                        for (int i = 0; i < 16; i++) {
                                            secretKey[i] = order.get();
                                        }
                                        if (fmmConfig.version < 3) {
                                            fmmConfig.rightSecretKey = AgeUtils.hasData(secretKey) ? AgeUtils.bytesToString(secretKey) : "";
                                        } else {
                                            byte[] decoded = AgeUtils.decodeKey(secretKey);
                                            fmmConfig.rightSecretKey = AgeUtils.hasData(decoded) ? AgeUtils.bytesToString(decoded) : "";
                                        }
                                        int code = order.getInt();
                                        if (code == 0) {
                                            code = -1;
                                        }
                                        fmmConfig.rightCode = code;
                                        fmmConfig.rightType = order.get();
                                        byte nameLength = order.get();
                                        if (fmmConfig.version < 2) {
                                            byte[] nameBytes = new byte[26];
                                            for (int i = 0; i < 26; i++) {
                                                nameBytes[i] = order.get();
                                            }
                                            fmmConfig.rightName = new String(nameBytes, 0, Math.max(Math.min((int) nameLength, 26), 0), kotlin.text.Charsets.UTF_8);
                                        } else {
                                            byte[] nameBytes = new byte[31];
                                            for (int i = 0; i < 31; i++) {
                                                nameBytes[i] = order.get();
                                            }
                                            fmmConfig.rightName = new String(nameBytes, 0, Math.max(Math.min((int) nameLength, 31), 0), kotlin.text.Charsets.UTF_8);
                                            byte[] extraKey = new byte[16];
                                            for (int i = 0; i < 16; i++) {
                                                extraKey[i] = order.get();
                                            }
                                            if (fmmConfig.version < 3) {
                                                fmmConfig.rightExtraKey = AgeUtils.hasData(extraKey) ? AgeUtils.bytesToString(extraKey) : "";
                                            } else {
                                                byte[] decoded = AgeUtils.decodeKey(extraKey);
                                                fmmConfig.rightExtraKey = AgeUtils.hasData(decoded) ? AgeUtils.bytesToString(decoded) : "";
                                            }
                                        }
                                        byte[] serialBytes = new byte[11];
                                        for (int i = 0; i < 11; i++) {
                                            serialBytes[i] = order.get();
                                        }
                                        fmmConfig.rightSerial = AgeUtils.hasData(serialBytes) ? new String(serialBytes, kotlin.text.Charsets.UTF_8) : "";
                                        if (fmmConfig.version > 3) {
                                            byte extraFlag = order.get();
                                            if (extraFlag == -1) {
                                                fmmConfig.rightExtraFlag = "";
                                            } else {
                                                fmmConfig.rightExtraFlag = extraFlag == 1 ? "Y" : "N";
                                            }
                                            byte contactLength = order.get();
                                            byte[] contactBytes = new byte[42];
                                            for (int i = 0; i < 42; i++) {
                                                contactBytes[i] = order.get();
                                            }
                                            fmmConfig.rightContact = new String(contactBytes, 0, Math.max(Math.min((int) contactLength, 42), 0), kotlin.text.Charsets.UTF_8);
                                            byte messageLength = order.get();
                                            byte[] messageBytes = new byte[120];
                                            for (int i = 0; i < 120; i++) {
                                                messageBytes[i] = order.get();
                                            }
                                            fmmConfig.rightMessage = new String(messageBytes, 0, Math.max(Math.min((int) messageLength, 120), 0), kotlin.text.Charsets.UTF_8);
                                        }
                                    }
                                } catch (Exception e) {
                                    // Parsing errors are only printed. The refresh, request and
                                    // save below still run with whatever was parsed.
                                    e.printStackTrace();
                                }
                                // These run after every parse attempt, in order: refresh, then a
                                // request built from the connected device's address and the shared
                                // config, then save on the shared config.
                                fmmConfig.refresh();
                                new FmmConfigGetRequest(Application.coreService.device.address, AgeUtils.fmmConfig).execute(context);
                                AgeUtils.fmmConfig.save();
                                return;
                            }
                            return;
                        case -2130541220:
                            if (action.equals("com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_SET_FMM_CONFIG_RESULT")) {
                                AppLog.log("Piano_FmmDeviceStatusReceiver", "ACTION_MSG_ID_SET_FMM_CONFIG_RESULT");
                                // Defaults to 1 when the extra is missing, so an absent result is
                                // handled as a failure.
                                int response = intent.getIntExtra("response", 1);
                                Log.i("Piano_FmmManager", "responseSetDeviceInfo");
                                // The result is reported with the pending requestType before
                                // either branch runs, so both outcomes are sent.
                                new SetDeviceInfoModel(Application.coreService.device.address, AgeUtils.fmmConfig.requestType, response).send(context);
                                if (response == 0) {
                                    // A response of 0 means success: the device is sent a NameMsg
                                    // and the new config stays in place.
                                    Application.coreService.sendMessage(new NameMsg());
                                    return;
                                } else {
                                    // Any non-zero result replaces the shared config with
                                    // AgeUtils.savedFmmConfig and saves it, discarding the values
                                    // that were to be written.
                                    AgeUtils.fmmConfig = AgeUtils.savedFmmConfig;
                                    AgeUtils.fmmConfig.save();
                                    return;
                                }
                            }
                            return;
                        default:
                            return;
                    }
                }
                return;
            }
            // Kind 3 reacts to bond-state broadcasts; other actions are only logged.
            case 3: {
                AppLog.log("Piano_FmmDeviceStatusReceiver", "onReceive() : " + LogUtil.requireAction(context, "context", intent, "intent"));
                if (intent.getAction() != null && Intrinsics.areEqual(intent.getAction(), "android.bluetooth.device.action.BOND_STATE_CHANGED")) {
                    // Using Integer.MIN_VALUE as the default means a missing extra can never pass
                    // the bond-state test below.
                    int bondState = intent.getIntExtra("android.bluetooth.device.extra.BOND_STATE", Integer.MIN_VALUE);
                    int previousBondState = intent.getIntExtra("android.bluetooth.device.extra.PREVIOUS_BOND_STATE", Integer.MIN_VALUE);
                    Parcelable parcelableExtra = intent.getParcelableExtra("android.bluetooth.device.extra.DEVICE");
                    Intrinsics.checkNotNull(parcelableExtra);
                    BluetoothDevice device = (BluetoothDevice) parcelableExtra;
                    String address = device.getAddress();
                    if (address == null) {
                        address = "";
                    }
                    // 10 is BluetoothDevice.BOND_NONE, so this fires when the device whose address
                    // DeviceUtils.getDeviceAddress returns becomes unbonded. The previous-state
                    // check skips a broadcast that repeats BOND_NONE. A null address was turned
                    // into an empty string above, so it only matches an empty stored address.
                    if (Intrinsics.areEqual(address, DeviceUtils.getDeviceAddress()) && bondState == 10 && bondState != previousBondState) {
                        // Posting puts the REMOVE task on the current thread's Looper queue, so it
                        // runs after onReceive returns rather than inline.
                        Handler handler = new Handler();
                        handler.post(new FmmOperationTask("REMOVE", context));
                    }
                    // This check is independent of the one above. Unbonding the saved device, when
                    // it is also a supported device, triggers both the task and the preference
                    // write.
                    if (DeviceFilter.isSupportedDevice(device) && bondState == 10 && bondState != previousBondState) {
                        AppUtils.putPreference("fmm_check_notice_lost_device", true, device.getAddress(), false);
                    }
                }
                return;
            }
            // Kind 4 stops the ring feature when the device drops, a call or SCO state changes
            // during a call, or the earbuds ask to stop.
            case 4: {
                AppLog.log("Piano_RingManager", "onReceive : " + LogUtil.requireAction(context, "context", intent, "intent"));
                String action = intent.getAction();
                if (action != null) {
                    switch (action) {
                        case "com.samsung.accessory.obsato.core.service.CoreService.ACTION_DEVICE_DISCONNECTED":
                        case "com.samsung.accessory.obsato.core.service.CoreService.ACTION_DEVICE_DISCONNECTED_BACKGROUND_FOTA": {
                            // The toast appears only if a ring was in progress, using the tablet
                            // string on tablets and lasting Toast.LENGTH_SHORT. Stop is called
                            // either way.
                            if (FindMyEarbuds.isRinging) {
                                Toast.makeText(context, context.getResources().getString(DeviceUtils.isTablet() ? StringIds.settings_find_my_gear_disconnected_toast_tablet : StringIds.settings_find_my_gear_disconnected_toast), 0).show();
                            }
                            Handler handler = FindMyEarbuds.handler;
                            FindMyEarbuds.stop(null);
                            return;
                        }
                        case "com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_CALL_STATE":
                        case "com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_SCO_STATE_UPDATED": {
                            Handler handler = FindMyEarbuds.handler;
                            // Call or SCO changes stop ringing only while DeviceUtils reports an
                            // active call; otherwise the broadcast is ignored.
                            if (DeviceUtils.isInCall()) {
                                FindMyEarbuds.stop(null);
                                return;
                            }
                            return;
                        }
                        case "com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_FIND_MY_EARBUDS_STOP": {
                            Handler handler = FindMyEarbuds.handler;
                            // Only this branch passes the "fromDevice" marker; the other stop
                            // calls pass null.
                            FindMyEarbuds.stop("fromDevice");
                            return;
                        }
                        default:
                            return;
                    }
                }
                return;
            }
            case 5: {
                // Kind 5 ignores every broadcast.
                return;
            }
            // Kind 6 terminates this app when another package starts its device plugin. The action
            // is matched case-insensitively.
            case 6: {
                String action = LogUtil.requireAction(context, "context", intent, "intent");
                LogUtil.logValue("onReceive() : ", action, "Piano_RemoveTaskMonitor");
                // The action RemoveTaskMonitor registered the receiver for.
                if (action != null && StringsKt.equals(action, DeviceUtils.isAppNameUsed() ? "com.samsung.accessory.obsato.ACTION_START_DEVICE_PLUGIN" : "com.samsung.android.app.watchmanager.ACTION_START_DEVICE_PLUGIN", true)) {
                    String stringExtra = intent.getStringExtra("package_name");
                    LogUtil.logValue("handleStartDevicePlugin() startTargetApp: ", stringExtra, "Piano_RemoveTaskMonitor");
                    Context appContext = Application.instance;
                    // A matching broadcast must carry package_name. checkNotNull throws when it is
                    // absent, and nothing here catches that.
                    Intrinsics.checkNotNull(stringExtra);
                    Log.i("Piano_UhmFwUtil", "selfTerminateApplication(): " + stringExtra + " mActivity.getPackageName(): " + appContext.getPackageName());
                    // The comparison ignores case. The app terminates itself only when the
                    // starting package differs from its own name; a broadcast naming this app
                    // leaves it running.
                    if (!StringsKt.equals(stringExtra, appContext.getPackageName(), true)) {
                        Log.i("Piano_UhmFwUtil", "selfTerminateApplication(): done");
                        DeviceUtils.terminateApplication(appContext.getPackageName());
                        return;
                    }
                    return;
                }
                return;
            }
            // Kind 7 deletes the routine linked to a package that was uninstalled.
            case 7: {
                Log.i("Piano_BrimeRenManager", "onReceive() : " + LogUtil.requireAction(context, "context", intent, "intent"));
                if (intent.getAction() != null) {
                    String packageName = "";
                    if (intent.getData() != null) {
                        Uri data = intent.getData();
                        Intrinsics.checkNotNull(data);
                        // For package broadcasts the data URI has the form
                        // package:com.example.app, and the scheme-specific part is the bare name
                        // com.example.app. With no data, the name stays empty.
                        packageName = data.getSchemeSpecificPart();
                    }
                    Log.i("Piano_BrimeRenManager", "onReceive() packageName : ".concat(packageName));
                    String action = intent.getAction();
                    // Only PACKAGE_REMOVED leads to deletion; other actions are just logged with
                    // their package name.
                    if (action != null && action.hashCode() == 525384130 && action.equals("android.intent.action.PACKAGE_REMOVED")) {
                        HashMap routineMap = AudioRouting.cache;
                        Log.i("Piano_BrimeRenManager", "handlePackageRemoved()");
                        if (TextUtils.isEmpty(packageName)) {
                            Log.i("Piano_BrimeRenManager", "packageName is Empty");
                        } else {
                            // Deletion happens only when both the package name and its looked-up
                            // routine id are non-empty.
                            String routineId = RoutineModel.getRoutineId(packageName);
                            if (TextUtils.isEmpty(routineId)) {
                                Log.i("Piano_BrimeRenManager", "Not found routineId for this package");
                            } else {
                                Log.i("Piano_BrimeRenManager", "deleteRoutine " + routineId + " because package removed " + packageName);
                                WidgetUtil.deleteRoutine(routineId);
                            }
                        }
                        return;
                    }
                    return;
                }
                return;
            }
            // Any other kind is a one-shot receiver: it logs, then unregisters itself so it never
            // sees a second broadcast.
            default: {
                Log.i("ApplicationTriggerReceiver", "onReceived()");
                if (context != null) {
                    // Unregistering uses the context passed to onReceive. A null context skips it,
                    // and the receiver stays registered.
                    context.unregisterReceiver(this);
                    Log.i("ApplicationTriggerReceiver", "ApplicationTriggerReceiver unRegistered");
                    return;
                }
                return;
            }
        }
    }
}

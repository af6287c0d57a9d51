/*
 * Receives earbud diagnostic responses as Android messages, turns each one into a JSON test result
 * and forwards it to a client `Messenger`. `handleMessage` first requires `SDInstanceHolder` to
 * hold a device address. It then reads the item code from the message bundle in one of two
 * formats: an int code when the new-spec flag is set, otherwise a signed byte code. Each code goes
 * to a `send...ResponseToClient` method that builds the JSON, wraps it with `createJsonMessage`
 * and hands it to `sendMessageToClient`. Unknown codes fall through to the base `Handler`. Nothing
 * reaches the client until `clientMessenger` has been assigned from outside.
 */
package com.samsung.accessory.hearablemgr.core.selfdiagnostics.handler;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Messenger;

import com.samsung.accessory.hearablemgr.core.selfdiagnostics.datamodel.ClientTestResponseFormat;
import com.samsung.accessory.hearablemgr.core.selfdiagnostics.datamodel.ClientTestResultFormat;
import com.samsung.accessory.hearablemgr.core.selfdiagnostics.enums.SelfDiagnosticsReleaseVersion;
import com.samsung.accessory.hearablemgr.core.selfdiagnostics.log.SDLog;
import com.samsung.accessory.hearablemgr.core.selfdiagnostics.utils.SDBudsMessageSenderUtil;
import com.samsung.accessory.hearablemgr.core.selfdiagnostics.utils.SDInstanceHolder;
import com.samsung.accessory.hearablemgr.core.selfdiagnostics.utils.SDJsonFormatterUtil;
import com.samsung.accessory.hearablemgr.core.selfdiagnostics.utils.SDUtil;

import app.resources2.BatteryIds;

import app.util2.AppUtils;

public class SDBudsMessageHandler extends Handler {
    /**
     * Stays null until a caller assigns it, and while null every reply is logged and dropped
     * rather than sent.
     */
    public Messenger clientMessenger = null;
    public final Context context;

    public SDBudsMessageHandler(Context context2) {
        this.context = context2;
    }

    /**
     * Maps result byte 0 to "success" and 1 to "fail", and any other value leaves the status
     * empty. The response objects come from `SDInstanceHolder` with argument false, unlike the
     * battery reply, which passes true.
     */
    public final void sendMicTestResponseToClient(String operation, byte b) {
        String str;
        if (b == 0) {
            str = "success";
        } else {
            str = b == 1 ? "fail" : "";
        }
        SDLog.logMessageWithTag("SDBudsMessageHandler", "sendMicTestResponseToClient", "micTestOperation" + operation + " micTestResult " + str);
        ClientTestResponseFormat clientTestResponseFormat = SDInstanceHolder.getInstance().getClientTestResponseFormat(false);
        ClientTestResultFormat clientTestResultFormat = SDInstanceHolder.getInstance().getClientTestResultFormat(false);
        clientTestResultFormat.setStatus(str);
        clientTestResultFormat.setMicTestOperation(operation);
        clientTestResponseFormat.setTestItem("mic");
        clientTestResponseFormat.setTimestamp();
        clientTestResponseFormat.setTestResult(clientTestResultFormat);
        String q = SDInstanceHolder.getInstance().getGson().toJson(clientTestResponseFormat);
        SDLog.logMessageWithTag("SDJsonFormatterUtil ", "getMicResponseMessageJsonString", "returning " + q);
        SDLog.logMessageWithTag("SDBudsMessageHandler", "sendMicTestResponseToClient", "micTestResponseString: " + q);
        sendMessageToClient(createJsonMessage(q));
    }

    public final void sendWirelessChargingResponseToClient(Message message) {
        SDLog.logEnter("SDBudsMessageHandler", "sendWirelessChargingResponseToClient");
        int i = message.getData().getInt("WIRELESS_CHARGING_STATUS_KEY");
        // The same status code feeds both the details text and the verdict, and only 0 counts as
        // "normal": for example, 3 gives "actionRequired".
        sendMessageToClient(createJsonMessage(SDJsonFormatterUtil.getChargingTestStatusResponseJsonString("wirelessCharging", SDJsonFormatterUtil.getBatteryTestDetailsString(i), i == 0 ? "normal" : "actionRequired")));
    }

    public final void sendCableChargingResponseToClient(Message message) {
        SDLog.logEnter("SDBudsMessageHandler", "sendCableChargingResponseToClient");
        int i = message.getData().getInt("CABLE_CHARGING_STATUS_KEY");
        // Works like the wireless reply but reads a different bundle key and reports under
        // "cableCharging".
        sendMessageToClient(createJsonMessage(SDJsonFormatterUtil.getChargingTestStatusResponseJsonString("cableCharging", SDJsonFormatterUtil.getBatteryTestDetailsString(i), i == 0 ? "normal" : "actionRequired")));
    }

    public final void sendSpeakerTestResponseToClient(Message message) {
        SDLog.logEnter("SDBudsMessageHandler", "sendSpeakerTestResponseToClient");
        // Clears the stored last client request before replying, so the speaker test is treated as
        // finished once its result arrives.
        SDInstanceHolder.getInstance().lastClientRequest = null;
        // The verdict passed here is always "normal". The speaker status value goes in only as the
        // first argument to the formatter.
        sendMessageToClient(createJsonMessage(SDJsonFormatterUtil.getClientTestResponseJsonString(message.getData().getInt("SPEAKER_STATUS_KEY"), "speaker", "normal")));
    }

    public final void sendBatteryStatusResponseToClient(Message message) {
        SDLog.logEnter("SDBudsMessageHandler", "sendBatteryStatusResponseToClient");
        int i = message.getData().getInt("BATTERY_STATUS_KEY");
        StringBuilder sb = new StringBuilder();
        sb.append("testValue: ");
        sb.append(i);
        SDLog.logMessageWithTag("SDBudsMessageHandler", "sendBatteryStatusResponseToClient", sb.toString());
        // As with the charging replies, only status 0 is "normal".
        String str = i == 0 ? "normal" : "actionRequired";
        // The reported capacity is a fixed integer resource, not a value measured by the earbuds.
        int integer = this.context.getResources().getInteger(BatteryIds.earbuds_battery_typical_capacity);
        ClientTestResponseFormat clientTestResponseFormat = SDInstanceHolder.getInstance().getClientTestResponseFormat(true);
        ClientTestResultFormat clientTestResultFormat = SDInstanceHolder.getInstance().getClientTestResultFormat(true);
        clientTestResultFormat.setStatus(str);
        clientTestResultFormat.setBatteryCapacity(integer);
        clientTestResponseFormat.setRequestType("requestTest");
        clientTestResponseFormat.setTimestamp();
        clientTestResponseFormat.setTestItem("batteryStatus");
        clientTestResponseFormat.setTestResult(clientTestResultFormat);
        String q = SDInstanceHolder.getInstance().getGson().toJson(clientTestResponseFormat);
        SDLog.logMessageWithTag("SDJsonFormatterUtil ", "getBatteryStatusResponseJsonString", "jsonString: " + q);
        sendMessageToClient(createJsonMessage(q));
    }

    public final void sendMessageToClient(Message message) {
        SDLog.logEnter("SDBudsMessageHandler", "sendMessageToClient");
        Messenger messenger = this.clientMessenger;
        if (messenger != null) {
            try {
                // A failed send is logged and the message is not retried.
                messenger.send(message);
            } catch (Exception e) {
                SDLog.logError("SDBudsMessageHandler", "sendMessageToClient", "exception occurred during sending message to client" + e.getMessage());
            }
        } else {
            SDLog.logMessageWithTag("SDBudsMessageHandler", "sendMessageToClient", "mClientMessenger is null");
        }
    }

    public static Message createJsonMessage(String str) {
        // Uses what code 3002 with no target handler; the receiving client reads the JSON from the
        // "json" bundle key.
        Message obtain = Message.obtain((Handler) null, 3002);
        Bundle bundle = SDInstanceHolder.getInstance().getBundle();
        bundle.putString("json", str);
        obtain.setData(bundle);
        return obtain;
    }

    @Override
    public final void handleMessage(Message message) {
        SDLog.logMessageWithTag("SDBudsMessageHandler", "handleMessage", "msg.what: " + message.what);
        // Responses that arrive with no device address recorded are ignored entirely, including
        // unknown codes, which then never reach the base handler.
        if (SDInstanceHolder.getInstance().deviceAddress == null) {
            SDLog.logMessageWithTag("SDBudsMessageHandler", "handleMessage", "last requested message is null");
            return;
        }
        String str = "";
        // The flag selects the encoding: when true the item is read as an int with new-spec codes,
        // otherwise as a byte with old-spec codes.
        if (message.getData().getBoolean("BUDS_SUPPORTED_NEW_SPEC_RESPONSE", false)) {
            int b = message.getData().getInt("BUDS_RESPONSE_MESSAGE_ITEM");
            SDLog.logMessageWithTag("SDBudsMessageHandler", "handleNewSpecMessage", "budsResponseSubCommand :" + b);
            // New-spec codes: 1 battery, 10 and 20 mic start and stop, 11 wireless charging, 13
            // pinch sensor, 14 speaker, 21 cable charging.
            if (b == 1) {
                sendBatteryStatusResponseToClient(message);
            } else if (b == 10 || b == 20) {
                SDLog.logEnter("SDBudsMessageHandler", "sendMicTestResponseToClient");
                SDLog.logMessageWithTag("SDBudsMessageHandler", "sendMicTestResponseToClient", "subCommand: " + b);
                if (b == 10) {
                    str = "micTestStart";
                } else if (b == 20) {
                    str = "micTestStop";
                }
                // In this format the mic result comes from `TESTED_BUDS_ID`, narrowed to a byte: 0
                // gives "success" and 1 gives "fail".
                sendMicTestResponseToClient(str, (byte) message.getData().getInt("TESTED_BUDS_ID"));
            } else if (b == 11) {
                sendWirelessChargingResponseToClient(message);
            } else if (b == 13) {
                int i2 = message.getData().getInt("PINCH_SENSOR_STATUS_KEY");
                // Pinch status 0 or 1 is reported as "normal" and any other value as
                // "actionRequired"; for example, 2 gives "actionRequired".
                sendMessageToClient(createJsonMessage((i2 == 1 || i2 == 0) ? SDJsonFormatterUtil.getClientTestResponseJsonString(i2, "pinchSensor", "normal") : SDJsonFormatterUtil.getClientTestResponseJsonString(i2, "pinchSensor", "actionRequired")));
            } else if (b == 14) {
                sendSpeakerTestResponseToClient(message);
            } else if (b == 21) {
                sendCableChargingResponseToClient(message);
            } else {
                super.handleMessage(message);
            }
        } else {
            SDLog.logEnter("SDBudsMessageHandler", "handleOldSpecMessage");
            // Old-spec codes are signed bytes: -23 speaker, -22 mic, -6 battery, -5 cable
            // charging, -4 wireless charging, 45 touch.
            byte b2 = message.getData().getByte("BUDS_RESPONSE_MESSAGE_ITEM");
            if (b2 == -23) {
                sendSpeakerTestResponseToClient(message);
            } else if (b2 == -22) {
                SDLog.logEnter("SDBudsMessageHandler", "sendMicTestResponseToClient");
                // The raw mic response must hold at least eight bytes: index 4 is the operation (1
                // start, 2 stop, otherwise an empty operation) and index 7 is the result byte. A
                // shorter or missing array throws here.
                byte[] byteArray = message.getData().getByteArray("MIC_TEST_RES_KEY");
                SDLog.logMessageWithTag("SDBudsMessageHandler", "sendMicTestResponseToClient", "operation: " + (int) byteArray[4] + " " + (int) byteArray[5]);
                SDLog.logMessageWithTag("SDBudsMessageHandler", "sendMicTestResponseToClient", "result: " + (int) byteArray[7]);
                byte b3 = byteArray[4];
                if (b3 == 1) {
                    str = "micTestStart";
                } else if (b3 == 2) {
                    str = "micTestStop";
                }
                sendMicTestResponseToClient(str, byteArray[7]);
            } else if (b2 == -6) {
                sendBatteryStatusResponseToClient(message);
            } else if (b2 == -5) {
                sendCableChargingResponseToClient(message);
            } else if (b2 == -4) {
                sendWirelessChargingResponseToClient(message);
            } else if (b2 == 45) {
                sendTouchResponseToClient(message);
            } else {
                super.handleMessage(message);
            }
        }
    }

    private void sendTouchResponseToClient(Message message) {
        SDLog.logEnter("SDBudsMessageHandler", "sendTouchResponseToClient");
        // The revision is read from preferences, and -1 means none has been stored.
        int revisionNumber = AppUtils.getInt(-1, "buds_binary_revision_number_key");
        if (revisionNumber == -1) {
            SDLog.logMessageWithTag("SDUtil ", "getBudsBinaryRevisionNumberFromPref ", "default buds binary revision number -1");
        }
        SDLog.logMessageWithTag("SDUtil ", "getBudsBinaryRevisionNumberFromPref ", "revisionNumber: " + revisionNumber);
        SDLog.logMessageWithTag("SDUtil ", "getSelfDiagnosticsMRVersion", "revisionNumber " + revisionNumber);
        // Revisions 9..11 use the first MR protocol, all others the second
        SelfDiagnosticsReleaseVersion releaseVersion;
        // A missing revision (-1) or any revision of 12 or above takes the second-release path;
        // for example, 10 takes the first.
        if (revisionNumber >= 9 && revisionNumber < 12) {
            SDLog.logMessageWithTag("SDUtil ", "SelfDiagnosticsReleaseVersion", "returning ZENITH_FIRST_MR");
            releaseVersion = SelfDiagnosticsReleaseVersion.ZENITH_FIRST_MR;
        } else {
            releaseVersion = SelfDiagnosticsReleaseVersion.ZENITH_SECOND_MR;
            SDLog.logMessageWithTag("SDUtil ", "SelfDiagnosticsReleaseVersion", "returning ZENITH_SECOND_MR");
        }
        if (releaseVersion == SelfDiagnosticsReleaseVersion.ZENITH_FIRST_MR) {
            // In the first release a touch result is forwarded only while the stored request flag
            // is set; otherwise it is silently dropped.
            boolean touchTestRequestState = AppUtils.getBoolean("touch_test_request_state_pref_key", false);
            SDLog.logMessageWithTag("SDUtil ", "getTouchTestRequestStateInPref", "touchTestRequestState " + touchTestRequestState);
            if (touchTestRequestState) {
                String response = SDJsonFormatterUtil.getClientTestResponseJsonString(message.getData().getInt("TESTED_BUDS_ID"), "touchSensor", "normal");
                // Called after the reply is built and before it is sent.
                SDUtil.saveTouchTestRequestStateInPref();
                sendMessageToClient(createJsonMessage(response));
            }
        } else {
            int budsId = message.getData().getInt("TESTED_BUDS_ID");
            // In the second release every touch result is forwarded without checking any stored
            // flag.
            sendMessageToClient(createJsonMessage(SDJsonFormatterUtil.getClientTestResponseJsonString(budsId, "touchSensor", "normal")));
            // Buds id 1 maps to "left" and every other id to "right".
            String side = budsId == 1 ? "left" : "right";
            SDInstanceHolder.getInstance().lastClientRequest = null;
            // After replying, the last request is cleared and a new touch test request is sent to
            // the same side, so touch results keep arriving while this path is active.
            SDBudsMessageSenderUtil.sendTouchTestRequest(side);
        }
    }
}

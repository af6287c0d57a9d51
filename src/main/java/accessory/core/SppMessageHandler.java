/*
 * Turns SPP messages from the earbuds into updates of the shared EarBudsBatteryInfo, stored
 * preferences, status records and app broadcasts. sendInitialRequests sends three requests and
 * starts a response timer for each, and handleMessage later clears that timer under the same id
 * when the reply arrives. For each message id, handleMessage copies the fields into info and then
 * sends a broadcast, so receivers read values that are already updated. The two static helpers are
 * called from handleMessage: logSettings after an extended status update, and chooseSerialNumber
 * after a serial-number reply.
 */
package accessory.core;

import android.bluetooth.BluetoothDevice;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.samsung.accessory.obsato.Application;
import com.samsung.accessory.obsato.core.bigdata.SA;
import com.samsung.accessory.hearablemgr.core.selfdiagnostics.log.SDLog;
import com.samsung.accessory.hearablemgr.core.selfdiagnostics.utils.SDInstanceHolder;
import com.samsung.accessory.hearablemgr.core.selfdiagnostics.utils.SDUtil;

import java.util.Arrays;
import java.util.TimeZone;

import aom.AomManager;
import app.findmy.FindMyEarbuds;
import app.galteto.message.BooleanStatus;
import app.galteto.message.BooleanStatusReply;
import app.galteto.message.CradleSerialMessage;
import app.galteto.message.DebugSerialNumberMessage;
import app.galteto.message.DebugSkuMessage;
import app.galteto.message.DualBooleanStatus;
import app.galteto.message.EqStatusMessage;
import app.galteto.message.ExtendedStatusUpdate;
import app.galteto.message.FmmConfigMessage;
import app.galteto.message.LongValueMessage;
import app.galteto.message.NoiseControlsUpdate;
import app.galteto.message.PairByteMessage;
import app.galteto.message.SelfDiagnosticResult;
import app.galteto.message.SingleValueMsg;
import app.galteto.message.SppMessage;
import app.galteto.message.StatusRequestMessage;
import app.galteto.message.StatusUpdatedMsg;
import app.galteto.message.VersionInfo;
import app.selloff.DeviceUtils;
import app.util2.AppUtils;
import logging.AppLog;
import common.CommonUtil;
import earbud.info.EarBudsBatteryInfo;
import earbud.info.ModelInfo;
import common.LogUtil;

/**
 * Holds only the service reference. Each message writes its results into the EarBudsBatteryInfo
 * and ModelInfo objects it is given or reaches through the service.
 */
public final class SppMessageHandler {
    /**
     * Supplies the context for broadcasts, the response timer, the handler that tasks are posted
     * to, modelInfo and the message sender.
     */
    public final CoreService2 service;

    public SppMessageHandler(CoreService2 service) {
        this.service = service;
    }


    /**
     * Records every setting in info as a status value, then saves five of them as preferences.
     * Booleans are written as "0" or "1", either as strings or as ints. Enum-like codes go through
     * CommonUtil's mappers rather than being written raw. Call it only after info has been filled
     * from an extended status, because it reads info as it stands.
     */
    public static void logSettings(EarBudsBatteryInfo info) {
        CommonUtil.setStatusString2("2319", (!info.status2319 ? "0" : "1"));
        CommonUtil.setStatusString2(com.samsung.accessory.obsato.core.bigdata.Status.TOUCH_AND_HOLD_LEFT, CommonUtil.mapCodeToLetter(info.touchpadOptionLeft));
        CommonUtil.setStatusString2(com.samsung.accessory.obsato.core.bigdata.Status.TOUCH_AND_HOLD_RIGHT, CommonUtil.mapCodeToLetter(info.touchpadOptionRight));
        CommonUtil.setStatusString2("2339", (!info.gamingMode ? "0" : "1"));
        CommonUtil.setStatusString2("2329", CommonUtil.mapCodeToLetter(info.equalizerType));
        CommonUtil.setStatusString2("2346", (!info.ambientDuringCalls ? "0" : "1"));
        CommonUtil.setStatusString2("2349", (!info.doubleTapSide ? "0" : "1"));
        CommonUtil.setStatusString2("2351", (!info.extraHighAmbient ? "0" : "1"));
        CommonUtil.setStatusInt2(info.ambientAmplifyEnabled ? 1 : 0, "2712");
        CommonUtil.setStatusInt2(info.voiceWakeUp ? 1 : 0, "2701");
        // Gets the whole info object, not just the mode, so it can use other fields when choosing
        // the code.
        CommonUtil.sendStatusCode(info.noiseControlMode, info);
        CommonUtil.setStatusInt2(info.ancLevel, "2378");
        CommonUtil.setStatusInt2(info.ambientSoundLevel, "2380");
        CommonUtil.setStatusInt2(info.seamlessConnection ? 1 : 0, "2365");
        CommonUtil.setStatusInt2(info.spatialAudioEnabled ? 1 : 0, "2721");

        if(info.headTracking)
            CommonUtil.setStatusInt2(1, "SET48");
        else
            CommonUtil.setStatusInt2(0, "SET48");

        CommonUtil.setStatusInt2(info.seamlessConnection ? 1 : 0, "2703");
        // Sound balance is a signed offset, so it is formatted as text instead of written as an
        // int.
        CommonUtil.setStatusString2("2711", CommonUtil.formatOffset(info.soundBalance));
        CommonUtil.setStatusInt2(info.touchControlsEnabled ? 1 : 0, "SET0013");
        CommonUtil.setStatusInt2(info.singleTapEnabled ? 1 : 0, "SET0008");

        if(info.doubleTapEnabled)
            CommonUtil.setStatusInt2(1, "SET0009");
        else
            CommonUtil.setStatusInt2(0, "SET0009");

        CommonUtil.setStatusInt2(info.tripleTapEnabled?1:0, "SET0010");

        CommonUtil.setStatusInt2(info.renbeLioEnabled ? 1 : 0, "SET0011");

        CommonUtil.setStatusInt2(info.noiseControlsWithOneEarbud ? 1 : 0, "SET0005");
        CommonUtil.setStatusInt2(info.ambientLeftLevel, "SET2721");
        CommonUtil.setStatusInt2(info.ambientRightLevel, "SET2722");
        CommonUtil.setStatusInt2(info.ambientSoundLevel, "SET2723");
        CommonUtil.setStatusInt2(info.neckStretchCalibration ?1:0, "SET53");
        CommonUtil.setStatusInt2(info.voiceBoost?1:0, "SET49");
        // Both the level and the enabled flag go into one string code.
        CommonUtil.setStatusString2("SET51", CommonUtil.mapLevelCode(info.soundAdjustLevel, info.soundAdjustEnabled));
        CommonUtil.setStatusString2("2327", CommonUtil.describeFlags(info.status2327First, info.status2327Second, info.status2327Third));
        CommonUtil.setStatusString2("2324", CommonUtil.describeFlags(info.status2324First, info.status2324Second, info.status2324Third));

        // These preferences hold the last values reported by the earbuds, so later reads can get
        // them without a new request.
        AppUtils.putInt("preference_equalizer.equalizer_type", info.equalizerType);
        AppUtils.putInt("preference_touchpad.touchpad_option_left", info.touchpadOptionLeft);
        AppUtils.putInt("preference_touchpad.touchpad_option_right", info.touchpadOptionRight);
        AppUtils.putInt("preference_noise_controls.noise_control_state", info.noiseControlMode);
        AppUtils.putInt("preference_voice_detect.index", info.voiceDetectDuration);
    }

    /**
     * Picks one serial number for modelInfo. The right earbud's number wins when it is present,
     * the left one is used only when the right is null, and both null gives "". Example: left "L1"
     * and right null gives "L1"; left "L1" and right "R1" gives "R1".
     */
    public static void chooseSerialNumber(EarBudsBatteryInfo info, ModelInfo modelInfo) {
        if(info.serialNumberLeft == null && info.serialNumberRight == null) {
            modelInfo.serialNumber = "";
        } else if(info.serialNumberLeft != null || info.serialNumberRight != null) {
            if(info.serialNumberLeft == null) {
                modelInfo.serialNumber = info.serialNumberRight;
            } else if(info.serialNumberLeft != null && info.serialNumberRight == null) {
                modelInfo.serialNumber = info.serialNumberLeft;
            } else {
                modelInfo.serialNumber = info.serialNumberRight;
            }
        }
    }

    /**
     * Sends the initial requests to the earbuds.
     */
    public void sendInitialRequests() {
        CoreService2 svc = this.service;

        // Each request below that expects a reply starts a response timer under an id. For the SKU
        // and version requests that id is the same one the matching case uses to remove the timer.
        // The time message that follows starts no timer.
        svc.sendMessage(new DebugSkuMessage());
        svc.getResponseTimer().start(34, 3000);

        svc.sendMessage(new StatusRequestMessage());
        svc.getResponseTimer().start(41, 3000);

        // DEBUG_GET_ALL_DATA: the earbuds' versions, awaited under timer 38 (TimeoutMessage38).
        svc.sendMessage(new SppMessage((byte) 38));
        svc.getResponseTimer().start(38, 3000);

        // The offset for this exact instant includes daylight saving, so a zone at UTC+9 with no
        // DST sends 32400000 alongside the epoch milliseconds.
        long now = System.currentTimeMillis();
        int offsetMs = TimeZone.getDefault().getOffset(now);
        svc.sendMessage(new LongValueMessage(now, offsetMs));
    }

    /**
     * Main handler for incoming SPP messages; dispatches on the message id.
     */
    public void handleMessage(SppMessage msg, EarBudsBatteryInfo info) {
        // Each case casts msg to the class that its id carries. The version and serial-number
        // cases check with instanceof first, because a timeout can arrive under the same id.
        switch (msg.type)
        {
            case StatusUpdatedMsg.MSG_ID: // STATUS_UPDATED
            {
                // copyTo fills info before the broadcast, so receivers see the new values.
                AppLog.log("Piano_CoreServiceModel", "MsgID.STATUS_UPDATED");
                ((StatusUpdatedMsg) msg).copyTo(info);
                DeviceUtils.sendBroadcast(service.context, new Intent("com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_STATUS_UPDATED"));
                break;
            }

            case ExtendedStatusUpdate.MSG_ID: // EXTENDED_STATUS_UPDATED
            {
                AppLog.log("Piano_CoreServiceModel", "MsgID.EXTENDED_STATUS_UPDATED");
                ((ExtendedStatusUpdate) msg).applyTo(info);
                // Runs after applyTo so the status values and preferences reflect the update just
                // applied.
                logSettings(info);
                DeviceUtils.sendBroadcast(service.context, new Intent("com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_EXTENDED_STATUS_UPDATED"));
                // The first extended status makes the device ready (CoreServiceTask's last kind).
                service.getHandler().post(new CoreServiceTask(service, 3));
                break;
            }

            case -98: // CHECK_THE_FIT_OF_EARBUDS_RESULT
            {
                AppLog.log("Piano_CoreServiceModel", "MsgID.CHECK_THE_FIT_OF_EARBUDS_REUSLT");

                // The fit levels are stored for receivers of the broadcast to read back from info.
                PairByteMessage pairByteMessage = (PairByteMessage)msg;
                info.fitResultLeft = pairByteMessage.leftLevel;
                info.fitResultRight = pairByteMessage.rightLevel;

                DeviceUtils.sendBroadcast(
                        service.context,
                        new Intent("com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_CHECK_THE_FIT_OF_EARBUDS_RESULT"));
                break;
            }

            case -51: // CRADLE_SERIAL_NUMBER
            {
                AppLog.log("Piano_CoreServiceModel", "MsgID.CRADLE_SERIAL_NUMBER");
                CradleSerialMessage cradleSerialMessage = (CradleSerialMessage)msg;
                info.caseSerialNumber = cradleSerialMessage.serialNumber;
                info.caseSwVersion = cradleSerialMessage.swVersion;

                // The case serial and software version are saved per device address, so several
                // earbuds can keep their own values.
                String device_id = DeviceUtils.getDeviceAddress();

                SDLog.logMessageWithDetail("SDUtil ", "saveCradleInfoInSharedPref", "deviceId ".concat(device_id));
                SDLog.logMessageWithDetail("SDUtil ", "saveCradleInfoInSharedPref", (new StringBuilder()).append("deviceId ").append(device_id).append(" caseSerialNumber ").append(info.caseSerialNumber).append(" caseSwVersion ").append(info.caseSwVersion).toString());
                AppUtils.putPreference("case_serial_number_pref_key", info.caseSerialNumber, device_id, false);
                AppUtils.putPreference("case_software_version_pref_key", info.caseSwVersion, device_id, false);

                DeviceUtils.sendBroadcast(
                        service.context,
                        new Intent("com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_CRADLE_SERIAL_NUMBER"));

                break;
            }

            case -84: // SET_FMM_CONFIG: the earbuds' response, 0 when the config was taken
            {
                // The broadcast carries only the earbuds' response byte; info is not changed.
                DeviceUtils.sendBroadcast(service.context, new Intent("com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_SET_FMM_CONFIG_RESULT")
                        .putExtra("response", ((FmmConfigMessage) msg).response));
                break;
            }

            case FindMyEarbuds.MSG_ID_FIND_MY_EARBUDS_STOP: // FIND_MY_EARBUDS_STOP: the earbuds stopped ringing
                DeviceUtils.sendBroadcast(service.context, new Intent("com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_FIND_MY_EARBUDS_STOP"));
                break;

            case -37: // ADAPTIVE_EQ_STATUS
            {
                AppLog.log("Piano_CoreServiceModel", "MsgID.ADAPTIVE_EQ_STATUS");
                // All three fitting fields are copied before the broadcast that announces them.
                EqStatusMessage eqStatusMessage = (EqStatusMessage)msg;
                info.fittingMode = eqStatusMessage.fittingMode;
                info.fittingActive = eqStatusMessage.fittingActive;
                info.fittingFlag = eqStatusMessage.fittingFlag;
                DeviceUtils.sendBroadcast(
                        service.context,
                        new Intent("com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_ADAPTIVE_EQ_STATUS"));

                break;
            }

            case 119: // NOISE_CONTROLS_UPDATE
            {
                AppLog.log("Piano_CoreServiceModel", "MsgID.MSG_ID_NOISE_CONTROLS_UPDATE");
                NoiseControlsUpdate noiseControlsUpdate = (NoiseControlsUpdate)msg;
                // The mode is stored in info, broadcast and then saved as a preference before any
                // wearing-state check.
                info.noiseControlMode = noiseControlsUpdate.noiseControlsUpdate;

                DeviceUtils.sendBroadcast(
                        service.context,
                        new Intent("com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_NOISE_CONTROLS_UPDATE"));

                AppUtils.putInt("preference_noise_controls.noise_control_state", info.noiseControlMode);
                // A wearing state of exactly 17 records the mode under status0009. Any other state
                // that has bit 0x01 or 0x10 set records it under status0010, so 1 or 16 goes to
                // status0010 and 0 records nothing. Modes 0, 1, 2 and 3 map to "a", "d", "b" and
                // "c", and any other mode records the literal string "null".
                if (noiseControlsUpdate.wearingState == 17) {
                    String p = "null";
                    switch (info.noiseControlMode) {
                        case 0: p = "a"; break;
                        case 1: p = "d"; break;
                        case 2: p = "b"; break;
                        case 3: p = "c"; break;
                    }
                    CommonUtil.setStatusString2("status0009", p);
                } else if ((noiseControlsUpdate.wearingState & 17) != 0) {
                    String p = "null";
                    switch (info.noiseControlMode) {
                        case 0: p = "a"; break;
                        case 1: p = "d"; break;
                        case 2: p = "b"; break;
                        case 3: p = "c"; break;
                    }
                    CommonUtil.setStatusString2("status0010", p);
                }
                break;
            }

            case -100: // VOICE_WAKE_UP_LISTENING_STATUS
            {
                AppLog.log("Piano_CoreServiceModel", "MsgID.VOICE_WAKE_UP_LISTENING_STATUS");
                DualBooleanStatus dualBooleanStatus = (DualBooleanStatus)msg;
                // When the service needs the voice wake-up setting, the mic state reported by the
                // earbuds also requires info.voiceWakeUp. For example, firstFlag true with
                // voiceWakeUp false gives false.
                boolean hasSocket = service.requiresVoiceWakeUpSetting;
                boolean socketWrite = dualBooleanStatus.firstFlag;

                if (hasSocket) {
                    socketWrite = socketWrite && info.voiceWakeUp;
                }

                LogUtil.logValue(new StringBuilder()
                                .append("MsgVoiceWakeUpListeningStatus voiceWakeup-hasSocketwrite-socketWrite : ")
                                .append(dualBooleanStatus.firstFlag).append("-")
                                .append(dualBooleanStatus.hasSecondFlag).append("-"),
                        dualBooleanStatus.secondFlag,
                        "Piano_CoreServiceModel");

                // The second flag is applied only when the message says it is present. Otherwise
                // the stored voiceWakeUpSocketWrite keeps its old value and the single-argument
                // call is used.
                if (dualBooleanStatus.hasSecondFlag) {
                    info.voiceWakeUpSocketWrite = dualBooleanStatus.secondFlag;
                    Application.getReceiverManager().setBixbyMicWithSocket(
                            socketWrite,
                            info.voiceWakeUpSocketWrite);
                } else {
                    Application.getReceiverManager().setBixbyMic(socketWrite);
                }

                break;
            }
            case -102: // VOICE_WAKE_UP_EVENT
            {
                AppLog.log("Piano_CoreServiceModel", "MsgID.VOICE_WAKE_UP_EVENT");
                BooleanStatus booleanStatus = (BooleanStatus)msg;
                // A false flag ends the case early: no acknowledgement, no wake-up service start
                // and no broadcast.
                if (!booleanStatus.flag) {
                    break;
                }
                // Acknowledges the event back to the earbuds under the same id, with a zero value.
                service.sendMessage(new SingleValueMsg((byte) -102, (byte) 0x0, 0));

                // start Bixby through the external wake-up service
                AomManager aomManager = Application.getReceiverManager();
                AppLog.log("Piano_AomManager", "startBixby()");
                // When the wake-up service is unsupported or no device is connected, the start is
                // skipped, but the broadcast below is still sent.
                if (!AomManager.isBixbySupported()) {
                    AppLog.log("Piano_AomManager", "startBixby : not support!");
                } else {
                    CoreService2 coreService = aomManager.coreService;
                    if (coreService.getDevice() != null) {
                        Context context = aomManager.context;
                        try {
                            Intent wakeUpIntent = new Intent("samsung.intent.action.WAKEUP_COMMAND");
                            BluetoothDevice device = coreService.getDevice();
                            EarBudsBatteryInfo earBudsInfo = coreService.earBudsInfo;
                            wakeUpIntent.putExtra("android.bluetooth.device.extra.DEVICE", device);
                            wakeUpIntent.putExtra("samsung.android.voicewakeup.extra.AOM_DEVICE", "SM-R410");
                            wakeUpIntent.putExtra("samsung.android.voicewakeup.extra.AOM_SEAMLESS", earBudsInfo.seamlessConnection);
                            wakeUpIntent.putExtra("samsung.android.voicewakeup.extra.AOM_CHANNEL", "spp");
                            // A keyword code of 0 selects the first literal, and any other code
                            // selects the second.
                            wakeUpIntent.putExtra("samsung.android.voicewakeup.extra.AOM_KEYWORD",
                                    earBudsInfo.bixbyKeyword == 0 ? "hibixby" : "bixby");
                            // An explicit component makes the intent reach only that one external
                            // service.
                            wakeUpIntent.setComponent(new ComponentName("com.samsung.android.bixby.wakeup",
                                    "com.samsung.android.bixby.wakeup.ExternalWakeupService"));
                            context.startService(wakeUpIntent);
                        } catch (Exception e) {
                            e.printStackTrace();
                            AppLog.log("Piano_AomManager", "bixby is disable!");
                        }
                    }
                }

                // Sent only for a true event flag, after the wake-up attempt.
                Intent voiceWakeUp = new Intent("com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_VOICE_WAKE_UP_EVENT");
                DeviceUtils.sendBroadcast(
                        service.context,
                        voiceWakeUp);
                break;
            }
            case -101: // NOISE_REDUCTION_MODE_UPDATE
            {
                AppLog.log("Piano_CoreServiceModel", "MsgID.NOISE_REDUCTION_MODE_UPDATE");
                BooleanStatusReply booleanStatusReply= (BooleanStatusReply)msg;
                // The reported flag is only recorded as a status value; info is not changed.
                CommonUtil.setStatusString2("2356", (!booleanStatusReply.flag ? "0" : "1"));
                DeviceUtils.sendBroadcast(
                        service.context,
                        new Intent("com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_NOISE_REDUCTION_UPDATED"));
                break;
            }
            case -5: // SD_CABLE_CHARGING
            {
                // Each self-diagnostic result is passed on through the holder's bundle. The
                // response id is stored as a byte under BUDS_RESPONSE_MESSAGE_ITEM, so the
                // diagnostics handler can tell which key to read. The value always comes from
                // budsId, even when the key names a charging or battery status.
                SelfDiagnosticResult selfDiagnosticResult = (SelfDiagnosticResult) msg;
                SDLog.logMessageWithDetail("Piano_CoreServiceModel", "onSppMessage", "SD_CABLE_CHARGING");
                int cableChargingTestStatus = selfDiagnosticResult.budsId;
                SDLog.logMessageWithDetail("Piano_CoreServiceModel", "onSppMessage", "SD_CABLE_CHARGING: cableChargingTestStatus: "
                        + cableChargingTestStatus);
                Bundle cableChargingBundle = SDInstanceHolder.getInstance().getBundle();
                cableChargingBundle.putByte("BUDS_RESPONSE_MESSAGE_ITEM", (byte) -5);
                cableChargingBundle.putInt("CABLE_CHARGING_STATUS_KEY", cableChargingTestStatus);
                SDUtil.sendMessageToBudsHandler(service.context, cableChargingBundle);
                break;
            }
            case -4: // SD_WIRELESS_CHARGING
            {
                SelfDiagnosticResult selfDiagnosticResult = (SelfDiagnosticResult) msg;
                SDLog.logMessageWithDetail("Piano_CoreServiceModel", "onSppMessage", "SD_WIRELESS_CHARGING");
                int wireChargingTestStatus = selfDiagnosticResult.budsId;
                SDLog.logMessageWithDetail("Piano_CoreServiceModel", "onSppMessage", "SD_WIRELESS_CHARGING: wireChargingTestStatus: "
                        + wireChargingTestStatus);
                Bundle wirelessChargingBundle = SDInstanceHolder.getInstance().getBundle();
                wirelessChargingBundle.putByte("BUDS_RESPONSE_MESSAGE_ITEM", (byte) -4);
                wirelessChargingBundle.putInt("WIRELESS_CHARGING_STATUS_KEY", wireChargingTestStatus);
                SDUtil.sendMessageToBudsHandler(service.context, wirelessChargingBundle);
                break;
            }
            case -23: // SD_SPEAKER_RES
            {
                SelfDiagnosticResult selfDiagnosticResult = (SelfDiagnosticResult) msg;
                SDLog.logMessageWithDetail("Piano_CoreServiceModel", "onSppMessage", "SD_SPEAKER_RES" + ": speaker test result received");
                int budsId = selfDiagnosticResult.budsId;
                SDLog.logMessageWithDetail("Piano_CoreServiceModel", "onSppMessage", "SD_SPEAKER_RES" + ": budsId " + budsId);
                Bundle speakerBundle = SDInstanceHolder.getInstance().getBundle();
                speakerBundle.putByte("BUDS_RESPONSE_MESSAGE_ITEM", (byte) -23);
                speakerBundle.putInt("TESTED_BUDS_ID", budsId);
                SDUtil.sendMessageToBudsHandler(service.context, speakerBundle);
                break;
            }
            case -6: // SD_BATTERY_STATUS
            {
                SelfDiagnosticResult selfDiagnosticResult = (SelfDiagnosticResult) msg;
                SDLog.logMessageWithDetail("Piano_CoreServiceModel", "onSppMessage", "SD_BATTERY_STATUS");
                int batteryStatus = selfDiagnosticResult.budsId;
                SDLog.logMessageWithDetail("Piano_CoreServiceModel", "onSppMessage", "SD_WIRELESS_CHARGING: batteryStatus: "
                        + batteryStatus);
                Bundle batteryBundle = SDInstanceHolder.getInstance().getBundle();
                batteryBundle.putByte("BUDS_RESPONSE_MESSAGE_ITEM", (byte) -6);
                batteryBundle.putInt("BATTERY_STATUS_KEY", batteryStatus);
                SDUtil.sendMessageToBudsHandler(service.context, batteryBundle);
                break;
            }
            case -22: // SD_MIC_RES
            {
                SDLog.logMessageWithDetail("Piano_CoreServiceModel", "onSppMessage", "SD_MIC_RES");
                SelfDiagnosticResult selfDiagnosticResult = (SelfDiagnosticResult) msg;
                Bundle micSDBundle = SDInstanceHolder.getInstance().getBundle();

                micSDBundle.putByte("BUDS_RESPONSE_MESSAGE_ITEM", (byte) -22);
                // The microphone test sends the raw byte array unchanged; it is logged only after
                // the handler has been given it.
                byte[] micValues = selfDiagnosticResult.data;
                micSDBundle.putByteArray("MIC_TEST_RES_KEY", micValues);
                SDUtil.sendMessageToBudsHandler(service.context, micSDBundle);

                SDLog.logMessageWithDetail("Piano_CoreServiceModel", "onSppMessage", "SD_MIC_RES" + " " + Arrays.toString(micValues));
                break;
            }
            case 45: // TOUCH_ON_BUDS
            {
                SDLog.logMessageWithDetail("Piano_CoreServiceModel", "onSppMessage", "TOUCH_ON_BUDS");
                SelfDiagnosticResult selfDiagnosticResult = (SelfDiagnosticResult) msg;

                // only the self-diagnostics touch flag (-2) is handled
                int budsId = selfDiagnosticResult.budsId;
                byte touchFlag = selfDiagnosticResult.touchFlag;
                SDLog.logMessageWithDetail("Piano_CoreServiceModel", "onSppMessage", "TOUCH_ON_BUDS: touchedBudsId " + budsId + " touchFlag " + touchFlag);
                // Touch events with any other flag end here without reaching the diagnostics
                // handler.
                if (touchFlag != -2) {
                    SDLog.logMessageWithDetail("Piano_CoreServiceModel", "onSppMessage", "returning because SD second MR, and flag is not SD touch flag");
                    break;
                }
                SDLog.logMessageWithDetail("Piano_CoreServiceModel", "onSppMessage", "TOUCH_ON_BUDS: touchedBudsId " + budsId);
                Bundle touchDetectBundle = SDInstanceHolder.getInstance().getBundle();
                touchDetectBundle.putByte("BUDS_RESPONSE_MESSAGE_ITEM", (byte) 45);
                touchDetectBundle.putInt("TESTED_BUDS_ID", budsId);
                SDUtil.sendMessageToBudsHandler(service.context, touchDetectBundle);
                break;
            }
            case 38: // DEBUG_GET_ALL_DATA
            {
                AppLog.log("Piano_CoreServiceModel", "MsgID.DEBUG_GET_ALL_DATA");
                // Clears the version timer first, so a reply that arrived in time does not also
                // time out.
                service.responseTimer.removeMessage(38);
                // The version messages set the firmware version as the update uses it ("V/V/" or
                // "V.DM/V/"); the earbuds' version is its plain V. The short form also gives the
                // summary the device info screen shows. A reply that timed out (TimeoutMessage38)
                // changes nothing.
                if (msg instanceof VersionInfo) {
                    info.deviceInfo = ((VersionInfo) msg).getVersionSummary();
                }
                // Runs for a real reply and for a timeout alike, deriving swVersion from
                // modelInfo's current firmware version. Splitting "A.DM/B/" on "/" gives ["A.DM",
                // "B"], because trailing empty strings are dropped, so swVersion becomes "B". A
                // value with no "/" leaves swVersion unchanged.
                String[] firmwareVersion = service.modelInfo.firmwareVersion.split("/");
                if (firmwareVersion.length > 1) {
                    info.swVersion = firmwareVersion[1];
                }
                DeviceUtils.sendBroadcast(service.context, new Intent("com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_DEBUG_GET_ALL_DATA"));
                break;
            }
            case StatusRequestMessage.MSG_ID: // DEBUG_SERIAL_NUMBER
            {
                AppLog.log("Piano_CoreServiceModel", "MsgID.DEBUG_SERIAL_NUMBER");
                // Clears the serial-number timer before the numbers are read.
                service.responseTimer.removeMessage(StatusRequestMessage.MSG_ID);
                // A reply that timed out (TimeoutMessage41) leaves the serial numbers as they were.
                if (msg instanceof DebugSerialNumberMessage) {
                    info.serialNumberLeft = ((DebugSerialNumberMessage) msg).serialNumberLeft;
                    info.serialNumberRight = ((DebugSerialNumberMessage) msg).serialNumberRight;
                }
                // Called even after a timeout, so modelInfo is rebuilt from whatever serial
                // numbers info already holds.
                chooseSerialNumber(info, service.modelInfo);
                DeviceUtils.sendBroadcast(service.context, new Intent("com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_DEBUG_SERIAL_NUMBER"));
                break;
            }
            case 34: // DEBUG_SKU
            {
                AppLog.log("Piano_CoreServiceModel", "MsgID.DEBUG_SKU");
                // Clears the SKU timer first; the cast below expects a real SKU reply under this
                // id.
                service.responseTimer.removeMessage(34);
                DebugSkuMessage debugSku = (DebugSkuMessage)msg;
                String skuLeft = debugSku.skuLeft;
                info.skuLeft = skuLeft;
                String skuRight = debugSku.skuRight;
                info.skuRight = skuRight;
                ModelInfo var3 = service.modelInfo;

                String deviceId = DeviceUtils.getDeviceAddress();
                SDLog.logMessageWithDetail("SDUtil ", "saveModelFullNumberInPref",
                        LogUtil.startBuilder("deviceId ", deviceId, " sku_left ", skuLeft, " sku_right ").append(skuRight).toString());
                // The model number prefers the right SKU, falls back to the left one, and is ""
                // when both are null.
                String modelFullNumber = skuLeft;
                if (skuLeft == null && skuRight == null) {
                    modelFullNumber = "";
                } else if (skuRight != null) {
                    modelFullNumber = skuRight;
                }
                AppUtils.putPreference("model_full_number_pref_key", modelFullNumber, deviceId, false);

                // FOTA SKU: last three characters of the right SKU, else of the left one
                String left = info.skuLeft;
                // Takes the last three characters, or the whole SKU when it is shorter. For
                // example, "ABCDEFG" gives "EFG", while "AB" has a start of max(0, -1) = 0 and
                // gives "AB". The right SKU is used whenever it is non-null.
                if (left == null && info.skuRight == null) {
                    var3.fotaSku = "";
                } else {
                    String right;
                    if (left == null && (right = info.skuRight) != null) {
                        var3.fotaSku = right.substring(Math.max(0, right.length() - 3), info.skuRight.length());
                    } else if (left != null && info.skuRight == null) {
                        var3.fotaSku = left.substring(Math.max(0, left.length() - 3), info.skuLeft.length());
                    } else {
                        String rightSku = info.skuRight;
                        var3.fotaSku = rightSku.substring(Math.max(0, rightSku.length() - 3), info.skuRight.length());
                    }
                }
                AppUtils.putPreference("preference_fota_sku", var3.fotaSku, DeviceUtils.getDeviceAddress(), false);

                // The sell-out SKU uses the right SKU unless it is null or empty, and falls back
                // to the left one.
                String sellOutSource = info.skuLeft;
                String sellOutRight = info.skuRight;
                if (!TextUtils.isEmpty(sellOutRight)) {
                    sellOutSource = sellOutRight;
                }
                try {
                    String sellOutSku;
                    // An empty or null source is stored as the fixed code "ZZZ".
                    if (TextUtils.isEmpty(sellOutSource)) {
                        sellOutSku = "ZZZ";
                    } else {
                        // There is no length clamp here: a 2-character SKU gives a start of -1, so
                        // substring throws and the catch below logs it without writing the
                        // preference.
                        sellOutSku = sellOutSource.substring(sellOutSource.length() - 3);
                    }
                    AppUtils.putString("preference_sell_out.device_sku", sellOutSku);
                } catch (StringIndexOutOfBoundsException e) {
                    AppLog.log("Piano_SOAgentServiceUtil", "setSKU() exception : " + e);
                }
                break;
            }
            default:
                break;
        }
    }
}

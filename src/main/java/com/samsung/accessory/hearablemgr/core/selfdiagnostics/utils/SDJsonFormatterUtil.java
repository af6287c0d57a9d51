/*
 * Builds the JSON strings sent back to the diagnostics client and parses its requests, using the
 * shared Gson from SDInstanceHolder. Test responses wrap a ClientTestResultFormat inside a
 * ClientTestResponseFormat, both freshly created per call. The FOTA response reuses one cached
 * object. Battery status codes are turned into detail strings, which getTestStatusForDevice maps
 * to per-device statuses.
 */
package com.samsung.accessory.hearablemgr.core.selfdiagnostics.utils;

import static com.samsung.accessory.hearablemgr.core.selfdiagnostics.log.SDLog.logError;
import static com.samsung.accessory.hearablemgr.core.selfdiagnostics.log.SDLog.logMessageWithTag;

import common.LogUtil;

import com.samsung.accessory.hearablemgr.core.selfdiagnostics.datamodel.BudsFotaUpdateResponseFormat;
import com.samsung.accessory.hearablemgr.core.selfdiagnostics.datamodel.ClientRequestFormat;
import com.samsung.accessory.hearablemgr.core.selfdiagnostics.datamodel.ClientTestResponseFormat;
import com.samsung.accessory.hearablemgr.core.selfdiagnostics.datamodel.ClientTestResultFormat;

import java.util.HashMap;

public class SDJsonFormatterUtil {
    /**
     * Splits one charging detail into buds and case statuses and derives an overall status from
     * them before serialising.
     */
    public static String getChargingTestStatusResponseJsonString(String testTypeAsCharging, String testDetailsAsCharging, String testStatusAsDiagnosis) {
        logMessageWithTag("SDJsonFormatterUtil ", "getChargingTestStatusResponseJsonString", LogUtil.startBuilder("msgID :requestTest, testItem :", testTypeAsCharging, ", testDetails :", testDetailsAsCharging, ", testStatus :").append(testStatusAsDiagnosis).toString());

        // The false flag gives fresh objects, so one response's fields never leak into another.
        ClientTestResponseFormat messageToClient = SDInstanceHolder.getInstance().getClientTestResponseFormat(false);
        ClientTestResultFormat testResultJson = SDInstanceHolder.getInstance().getClientTestResultFormat(false);

        String budsTestStatus = getTestStatusForDevice(testDetailsAsCharging, "buds");
        String caseTestStatus = getTestStatusForDevice(testDetailsAsCharging, "case");

        // Overall status is "normal" only when both parts are normal. For
        // "DIAGNOSIS_ERR_ABNORMAL_CABLE", buds are "normal" and the case is "actionRequired", so
        // the overall status is "actionRequired".
        if (budsTestStatus.equals("normal") && caseTestStatus.equals("normal")) {
            testResultJson.setStatus("normal");
        } else {
            testResultJson.setStatus("actionRequired");
        }

        testResultJson.setBudsStatus(budsTestStatus);
        testResultJson.setCaseStatus(caseTestStatus);
        testResultJson.setTestDetails(testDetailsAsCharging);

        messageToClient.setRequestType("requestTest");
        messageToClient.setTimestamp();
        messageToClient.setTestItem(testTypeAsCharging);
        messageToClient.setTestResult(testResultJson);

        String jsonString = SDInstanceHolder.getInstance().getGson().toJson(messageToClient);
        logMessageWithTag("SDJsonFormatterUtil ", "getChargingTestStatusResponseJsonString", "jsonString " + jsonString);

        return jsonString;
    }

    /**
     * Builds a per-ear test response in which the status string is passed through unchanged and no
     * buds or case status is set.
     */
    public static String getClientTestResponseJsonString(int type, String testTypeAsCharging, String testStatusAsDiagnosis) {
        ClientTestResponseFormat messageToClient = SDInstanceHolder.getInstance().getClientTestResponseFormat(false);
        ClientTestResultFormat testResultJson = SDInstanceHolder.getInstance().getClientTestResultFormat(false);
        // 1 is the left ear, anything else the right one
        String earLocation = type == 1 ? "left" : "right";

        testResultJson.setStatus(testStatusAsDiagnosis);
        testResultJson.setEarLocation(earLocation);
        messageToClient.setRequestType("requestTest");
        messageToClient.setTimestamp();
        messageToClient.setTestItem(testTypeAsCharging);
        messageToClient.setTestResult(testResultJson);

        String jsonString = SDInstanceHolder.getInstance().getGson().toJson(messageToClient);
        logMessageWithTag("SDJsonFormatterUtil ", "getClientTestResponseJsonString", "jsonString: " + jsonString);
        return jsonString;
    }

    /**
     * The response object is cached and mutated on each call, so only its serialised string should
     * be kept by callers, not the object.
     */
    public static String getBudsFotaUpdateResponseMessageString(String fotaUpdateState) {
        HashMap objectCache = SDInstanceHolder.getInstance().objectCache;
        BudsFotaUpdateResponseFormat messageToClient = (BudsFotaUpdateResponseFormat) objectCache.get(BudsFotaUpdateResponseFormat.class);
        if (messageToClient == null) {
            messageToClient = new BudsFotaUpdateResponseFormat();
            objectCache.put(BudsFotaUpdateResponseFormat.class, messageToClient);
        }

        messageToClient.setMsgId();
        messageToClient.setTimestamp();
        messageToClient.setFotaUpdateState(fotaUpdateState);

        String jsonString = SDInstanceHolder.getInstance().getGson().toJson(messageToClient);
        logMessageWithTag("SDJsonFormatterUtil ", "getBudsFotaUpdateResponseMessageString", "returning " + jsonString);

        return jsonString;
    }

    /**
     * Returns null when Gson throws on malformed JSON, so callers must null-check the result.
     */
    public static ClientRequestFormat getClientRequestedJson(String jsonString) {
        logMessageWithTag("SDJsonFormatterUtil ", "clientRequestedJson", "jsonString: " + jsonString);
        try {
            return (ClientRequestFormat) SDInstanceHolder.getInstance().getGson().fromJson(jsonString, ClientRequestFormat.class);
        } catch (Exception e) {
            logError("SDJsonFormatterUtil ", "getClientRequestedJson", "exception " + e.getMessage());
            logError("SDJsonFormatterUtil ", "getClientRequestedJson", "exception occurred, returning null");
            return null;
        }
    }

    /**
     * Maps a detail string to a device status. "DIAGNOSIS_OK" gives "normal" for any device type.
     * "DIAGNOSIS_ERR_ABNORMAL_CABLE" gives "normal" for buds and "actionRequired" for the case.
     * Every other pairing falls through to "unknown". A null detail throws a NullPointerException.
     */
    public static String getTestStatusForDevice(String testDetailsAsCharging, String deviceType) {
        if (testDetailsAsCharging.equals("DIAGNOSIS_OK")) {
            return "normal";
        } else if (testDetailsAsCharging.equals("DIAGNOSIS_ERR_ABNORMAL_CABLE")) {
            if (deviceType.equals("buds")) {
                return "normal";
            } else if (deviceType.equals("case")) {
                return "actionRequired";
            }
        }
        return "unknown";
    }

    /**
     * Translates battery status codes 0 to 6 into detail strings; for example, 3 maps to the
     * abnormal-cable detail that getTestStatusForDevice treats as a case fault.
     */
    public static String getBatteryTestDetailsString(int batteryStatus) {
        switch (batteryStatus) {
            case 0:
                return "DIAGNOSIS_OK";
            case 1:
                return "BATTERY_DIAGNOSIS_ERR_BATTERY";
            case 2:
                return "DIAGNOSIS_ERR_PLACEMENT";
            case 3:
                return "DIAGNOSIS_ERR_ABNORMAL_CABLE";
            case 4:
                return "DIAGNOSIS_ERR_HEALTH_OVERHEAT";
            case 5:
                return "DIAGNOSIS_ERR_HEALTH_COLD";
            case 6:
                return "DIAGNOSIS_ERR_ABNORMAL_CRADLE_HEALTH";
            // Unhandled codes return an empty string, which getTestStatusForDevice then maps to
            // "unknown".
            default:
                logMessageWithTag("SDJsonFormatterUtil ", "getBatteryTestDetailsString", "testStatus not handled");
                return "";
        }
    }
}

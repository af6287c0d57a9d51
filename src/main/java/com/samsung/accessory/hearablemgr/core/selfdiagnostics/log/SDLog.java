/*
 * Logging helpers for the self-diagnostics feature that prefix every tag with a shared marker and
 * mask partial hardware addresses in messages on any build whose type is not "eng". The detail,
 * tag and plugin helpers run their text through maskAddress before handing it to the app's logging
 * wrappers, while logError writes straight to Android's error log.
 */
package com.samsung.accessory.hearablemgr.core.selfdiagnostics.log;

import android.os.Build;
import android.util.Log;

import java.util.regex.Pattern;

import logging.AppLog;

import intents.IntentFilterUtil;


public class SDLog {

    private static final String TAG = "[SelfDiagnostics_Buds]:: ";
    /**
     * Matches four two-hex-digit groups, each followed by a colon, underscore or hyphen, so only
     * the first four octets of an address are caught.
     */
    public static final Pattern MAC_ADDRESS_PATTERN = Pattern.compile("([0-9A-Fa-f]{2}[:_-]){4}");

    public static void logMessageWithDetail(String filename, String functionName, String message) {
        // Eng builds log the raw text; user and other builds get the masked form.
        String maskedMessage = Build.TYPE.equals("eng") ? message : maskAddress(message);
        IntentFilterUtil.log(functionName, " - ", maskedMessage, TAG.concat(filename));
    }
    public static void logMessageWithTag(String filename, String functionName, String message) {
        String maskedMessage = Build.TYPE.equals("eng") ? message : maskAddress(message);
        IntentFilterUtil.log(functionName, " - ", maskedMessage, IntentFilterUtil.concat(TAG, filename));
    }

    public static void logError(String filename, String functionName, String message) {
        String maskedMessage = Build.TYPE.equals("eng") ? message : maskAddress(message);
        Log.e(IntentFilterUtil.concat(TAG, filename), functionName + " - " + maskedMessage);
    }

    public static void logEnter(String filename, String functionName) {
        Log.i(TAG.concat(filename), functionName.concat(" - >>> Enter <<<"));
    }

    /**
     * Every match becomes "##:##:##:##:", so "AA-BB-CC-DD-EE-FF" becomes "##:##:##:##:EE-FF" and
     * the separators of the replaced part are normalised to colons.
     */
    public static String maskAddress(String address) {
        return MAC_ADDRESS_PATTERN.matcher(address).replaceAll("##:##:##:##:");
    }

    public static void logPluginInformation(String kindOfLog, String payload) {
        String maskedPayload = Build.TYPE.equals("eng") ? payload : maskAddress(payload);
        // Uses a fixed tag suffix instead of a caller-supplied file name, so all plugin payloads
        // share one log tag.
        AppLog.log(TAG + "PluginInformationListener", kindOfLog + " - " + maskedPayload);
    }
}

/*
 * Sends self-diagnostic commands to one earbud through the application's core service. Each
 * request builds a SelfDiagnosticCommand whose first byte selects the test and whose second byte
 * picks the ear, and nothing is returned or awaited here.
 */
package com.samsung.accessory.hearablemgr.core.selfdiagnostics.utils;

import static com.samsung.accessory.hearablemgr.core.selfdiagnostics.log.SDLog.logEnter;

import com.samsung.accessory.obsato.Application;

import app.galteto.message.SelfDiagnosticCommand;

public class SDBudsMessageSenderUtil {

    // Destination ear byte: 0 = right, 1 = left
    public static void sendSpeakerTestStopRequest(String side) {
        logEnter("SDBudsMessageSenderUtil", "sendSpeakerTestStopRequestToBuds");

        // Only the exact string "right" selects the right ear; any other value, including "Right"
        // or "both", goes to the left ear, and a null side throws a NullPointerException.
        if (side.equals("right")) {
            Application.coreService.sendMessage(new SelfDiagnosticCommand(
                    (byte) -21,
                    (byte) 0));
        } else {
            Application.coreService.sendMessage(new SelfDiagnosticCommand(
                    (byte) -21,
                    (byte) 1));
        }
    }

    /**
     * Same ear selection as the stop request, but with a different command byte; the reply is not
     * handled here.
     */
    public static void sendTouchTestRequest(String side) {
        logEnter("SDBudsMessageSenderUtil", "sendTouchTestRequestToBuds");

        if (side.equals("right")) {
            Application.coreService.sendMessage(new SelfDiagnosticCommand(
                    (byte) -19,
                    (byte) 0));
        } else {
            Application.coreService.sendMessage(new SelfDiagnosticCommand(
                    (byte) -19,
                    (byte) 1));
        }
    }
}

package spp;

import accessory.core.NeckPostureManagerImpl;
import app.galteto.message.SppMessage;
import accessory.core.NeckPostureCallback;
import hpt.HptLog;

/**
 * Sends a head-posture command to the earbuds: the command bytes go out as the payload of the
 * posture message (id 0xC6, the id the earbuds answer with) through the manager's core service.
 */
public final class SendHelper {
    public static final byte MSG_ID_POSTURE = (byte) 0xC6;

    private SendHelper() {
    }

    public static boolean send(String address, NeckPostureCallback callback, final byte[] command) {
        NeckPostureManagerImpl manager = (NeckPostureManagerImpl) callback.target;
        SppMessage message = new SppMessage(MSG_ID_POSTURE) {
            @Override
            public byte[] buildPayload() {
                return command;
            }
        };
        boolean sent = manager.coreService.sendSppMessage(message);
        HptLog.log("hpt_SppSendHelper", "send to " + address + " : " + sent);
        return sent;
    }
}

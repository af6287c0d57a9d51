package spp;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import accessory.core.NeckPostureCallback;
import hpt.HptLog;

/**
 * The calibration commands of the head-posture tracking, sent through {@link SendHelper}: a
 * command byte, then its values (floats little-endian, flags as one byte). The earbuds' own
 * commands go out as single bytes elsewhere (0 disable, 2 front guide, 9 and 10 context acks,
 * 11 phone connected); euler sets carry the caller's code (1 restore, 7 store).
 */
public final class SppSendHelper {
    public static final byte CMD_CALIBRATION_STATE = 3;
    public static final byte CMD_CALIBRATION_RESULT = 4;
    public static final byte CMD_FRONT_CALIBRATION_RESULT = 5;

    private SppSendHelper() {
    }

    /** The euler angles (roll, pitch, yaw in radians) under the given code. */
    public static boolean sendEuler(String address, NeckPostureCallback callback, byte code, float[] euler) {
        ByteBuffer buffer = ByteBuffer.allocate(13).order(ByteOrder.LITTLE_ENDIAN);
        buffer.put(code);
        for (int i = 0; i < 3; i++) {
            buffer.putFloat(euler[i]);
        }
        HptLog.log("hpt_SppSendHelper", "SendEuler " + code);
        return SendHelper.send(address, callback, buffer.array());
    }

    /** 1 when the calibration (the bowing of the head) starts, 0 when its buffering ends. */
    public static boolean sendCalibrationState(String address, NeckPostureCallback callback, byte state) {
        HptLog.log("hpt_SppSendHelper", "SendCalibrationState " + state);
        return SendHelper.send(address, callback, new byte[]{CMD_CALIBRATION_STATE, state});
    }

    /** The calibration's outcome and the yaw it found. */
    public static boolean sendCalibrationResult(String address, NeckPostureCallback callback, boolean success, float yaw) {
        ByteBuffer buffer = ByteBuffer.allocate(6).order(ByteOrder.LITTLE_ENDIAN);
        buffer.put(CMD_CALIBRATION_RESULT);
        buffer.put((byte) (success ? 1 : 0));
        buffer.putFloat(yaw);
        HptLog.log("hpt_SppSendHelper", "SendCalibrationResult " + success);
        return SendHelper.send(address, callback, buffer.array());
    }

    /** Whether the front pose was taken. */
    public static boolean sendFrontCalibrationResult(NeckPostureCallback callback, String address, boolean success) {
        HptLog.log("hpt_SppSendHelper", "SendFrontCalibrationResult " + success);
        return SendHelper.send(address, callback, new byte[]{CMD_FRONT_CALIBRATION_RESULT, (byte) (success ? 1 : 0)});
    }
}

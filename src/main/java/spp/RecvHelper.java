package spp;

import app.tips.TrackerCallback;

/**
 * The last posture message parsed from the earbuds: its type, sub type and sequence, the angles
 * and context values, the sensor samples and the echo answer; listener's tracker gets the result.
 */
public final class RecvHelper {
    public final TrackerCallback listener;
    public byte messageType;
    public byte subType;
    public byte sequence;
    public float roll;
    public float pitch;
    public float initX;
    public float initY;
    public short contextState;
    public float firstContextValue;
    public float secondContextValue;
    public boolean echoOk;
    public float[] samples = new float[0];

    public RecvHelper(TrackerCallback listener) {
        this.listener = listener;
    }

    /** The little-endian 16-bit value at offset, sign-extended. */
    public static int readShort(byte[] payload, int offset) {
        return (short) ((payload[offset] & 0xFF) | (payload[offset + 1] << 8));
    }
}

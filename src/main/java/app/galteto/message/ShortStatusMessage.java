/*
 * Reads status from frame byte 4, which is the first payload byte.
 */
package app.galteto.message;

public final class ShortStatusMessage extends SppMessage {
    public final byte status;

    public ShortStatusMessage(byte[] payload) {
        super(payload);
        status = payload[4];
    }
}

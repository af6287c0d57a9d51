/*
 * Reads status from the first payload byte. Because buildPayload returns null, an encoded frame
 * carries only the type.
 */
package app.galteto.message;

public final class StatusMessage extends SppMessage {
    public final int status;

    public StatusMessage(byte[] payload) {
        super(payload);
        this.status = payload[4];
    }

    @Override
    public byte[] buildPayload() {
        return null;
    }
}

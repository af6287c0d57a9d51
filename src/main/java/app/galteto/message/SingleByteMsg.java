/*
 * Parses an incoming message and takes value directly from index 4 of the raw bytes.
 */
package app.galteto.message;

public final class SingleByteMsg extends SppMessage {
    public final byte value;

    public SingleByteMsg(byte[] rawBytes) {
        super(rawBytes);
        this.value = rawBytes[4];
    }
}

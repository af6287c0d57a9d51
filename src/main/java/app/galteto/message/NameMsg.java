/*
 * Parses an incoming enabled flag and a length-prefixed name taken from a fixed 51-byte field.
 */
package app.galteto.message;

import java.nio.ByteBuffer;

public final class NameMsg extends SppMessage {
    public boolean enabled;
    public String name;

    public NameMsg() {
        super((byte) -45);
    }

    public NameMsg(byte[] rawBytes) {
        super(rawBytes);
        ByteBuffer buffer = getPayloadBuffer();
        this.enabled = buffer.get() == 1;
        byte nReceivedNameLength = buffer.get();
        byte[] rawName = new byte[51];
        for (int i = 0; i < 51; i++) {
            rawName[i] = buffer.get();
        }
        // Clamp the reported length to the fixed 51-byte name field
        byte[] nameBytes = new byte[(int) Math.max(Math.min((int) nReceivedNameLength, 51.0d), 0.0d)];
        // A length byte of 5 copies the first five bytes and 60 is cut to 51. A negative byte,
        // which is how any value above 127 reads, gives an empty name.
        System.arraycopy(rawName, 0, nameBytes, 0, nameBytes.length);
        this.name = new String(nameBytes, kotlin.text.Charsets.UTF_8);
    }
}

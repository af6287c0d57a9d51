/*
 * Builds a type 106 request whose two-byte payload holds the left flag, then the right flag.
 */
package app.galteto.message;

public final class BoolPairMessage extends SppMessage {
    public final boolean leftEnabled;
    public final boolean rightEnabled;

    public BoolPairMessage(boolean leftEnabled, boolean rightEnabled) {
        super((byte) 106);
        this.leftEnabled = leftEnabled;
        this.rightEnabled = rightEnabled;
    }

    @Override
    public byte[] buildPayload() {
        byte[] bytes = new byte[2];
        // Each flag is written as 1 for true and 0 for false.
        bytes[0] = this.leftEnabled ? (byte) 1 : 0;
        bytes[1] = this.rightEnabled ? (byte) 1 : 0;
        return bytes;
    }
}

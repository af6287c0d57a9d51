/*
 * Outgoing message with id -94 (0xA2) whose two-byte payload holds flagA then flagB, each as 1 or
 * 0.
 */
package app.galteto.message;

public final class DualFlagMessage extends SppMessage {

    public final boolean flagA;
    public final boolean flagB;

    public DualFlagMessage(boolean flagA, boolean flagB) {
        super((byte) -94);
        this.flagA = flagA;
        this.flagB = flagB;
    }

    @Override
    public final byte[] buildPayload() {
        return new byte[]{this.flagA ? (byte) 1 : (byte) 0, this.flagB ? (byte) 1 : (byte) 0};
    }
}

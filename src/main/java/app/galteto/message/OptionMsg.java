/*
 * Serves both directions. An outgoing message sends option as one byte and keeps only its low
 * eight bits, while a parsed message keeps its raw payload for getReceivedPayload.
 */
package app.galteto.message;

public final class OptionMsg extends SppMessage {
    public byte[] payload;
    public int option;

    @Override
    public final byte[] buildPayload() {
        return new byte[]{(byte) this.option};
    }

    public OptionMsg(byte[] rawBytes) {
        super(rawBytes);
        this.payload = getPayload();
    }

    public OptionMsg(int option) {
        super((byte) -83);
        this.option = option;
    }

    public final byte[] getReceivedPayload() {
        return this.payload;
    }
}

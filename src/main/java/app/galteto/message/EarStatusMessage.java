/*
 * Reads flagA and flagB from bytes 4 and 5 of the raw frame. Only the value 1 counts as true.
 */
package app.galteto.message;

public final class EarStatusMessage extends SppMessage {

    public final boolean flagA;
    public final boolean flagB;

    public EarStatusMessage(byte[] data) {
        super(data);
        this.flagA = data[4] == 1;
        this.flagB = data[5] == 1;
    }
}

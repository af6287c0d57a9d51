/*
 * The empty constructor builds a type 54 request with no payload. Parsing keeps only the base
 * header fields.
 */
package app.galteto.message;

public final class VersionInfoMessage extends SppMessage {
    public VersionInfoMessage(byte[] payload) {
        super(payload);
    }

    public VersionInfoMessage() {
        super((byte) 54);
    }
}

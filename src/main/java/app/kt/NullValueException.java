/*
 * A NullPointerException subtype, so handlers catching NullPointerException catch it too.
 */
package app.kt;

public final class NullValueException extends NullPointerException {
    public NullValueException() {
        super();
    }

    public NullValueException(String message) {
        super(message);
    }
}

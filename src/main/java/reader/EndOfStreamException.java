package reader;

import java.io.IOException;

/**
 * Thrown when a header reader runs out of data in the middle of a value.
 */
public final class EndOfStreamException extends IOException {
    public EndOfStreamException() {
        super("Unexpectedly reached end of a file");
    }
}

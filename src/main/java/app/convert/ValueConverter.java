package app.convert;

import java.io.IOException;

/**
 * Turns a value (a response body) into the object it stands for.
 */
public interface ValueConverter {
    Object convert(Object value) throws IOException;
}

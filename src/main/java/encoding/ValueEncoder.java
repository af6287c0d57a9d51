package encoding;

import java.io.IOException;

import proto.EncoderContext;

/**
 * Writes one value of the type it is registered for into an encoder context.
 */
public interface ValueEncoder {
    void encode(Object value, EncoderContext context) throws IOException;
}

package proto;

import java.io.OutputStream;
import java.util.Map;

import encoding.ValueEncoder;

/**
 * The state of one encoding pass: the stream written to, the encoders by value class, and the
 * fallback encoder for classes with none registered.
 */
public final class EncoderContext {
    public final OutputStream stream;
    public final Map<?, ?> objectEncoders;
    public final Map<?, ?> valueEncoders;
    public final ValueEncoder fallbackEncoder;

    public EncoderContext(OutputStream stream, Map<?, ?> objectEncoders, Map<?, ?> valueEncoders,
            ValueEncoder fallbackEncoder) {
        this.stream = stream;
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
    }

}

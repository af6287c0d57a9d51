package app.galteto.message;

/**
 * Kind of a value group in a version-info message: a high type nibble of 1 marks STATUS values,
 * anything else EVENT values.
 */
public enum ItemType {
    EVENT,
    STATUS;

    /** The companion the parser touches before it picks a constant; it holds no state. */
    public static final Object INSTANCE = new Object();
}

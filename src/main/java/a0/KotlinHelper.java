package a0;

/**
 * String and check helpers the compiled Kotlin code calls: message concatenation, the names of
 * the work network types, and the check that a slot kept for an unsupported modifier stayed empty.
 */
public final class KotlinHelper {
    /** The NetworkType names in their 1-based order. */
    private static final String[] NETWORK_TYPES = {"NOT_REQUIRED", "CONNECTED", "UNMETERED", "NOT_ROAMING",
            "METERED", "TEMPORARILY_UNMETERED"};

    private KotlinHelper() {
    }

    /** A slot that no supported modifier fills must stay null; a value there is a wrong cast. */
    public static void checkAbsent(Object value) {
        if (value != null) {
            throw new ClassCastException("Unexpected value: " + value);
        }
    }

    public static String concat(String prefix, int value, String suffix) {
        return prefix + value + suffix;
    }

    /** The name of a 1-based network type, "null" for 0. */
    public static String networkTypeName(int type) {
        return type >= 1 && type <= NETWORK_TYPES.length ? NETWORK_TYPES[type - 1] : "null";
    }

    public static StringBuilder startBuilder(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third);
    }

    public static String finish(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }

    public static String wrap(String prefix, String text, String suffix) {
        return prefix + text + suffix;
    }
}

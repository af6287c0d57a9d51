package layout;

/**
 * A widget size class: one of the bits 1 (tiny), 2 (small), 4 (wide small), 8 (medium),
 * 16 (larger) and 32 (extra large), or several of them ORed together. It travels through the
 * composition locals and the preview attributes.
 */
public final class Dimension {
    /** Read by callers that only need this class initialised; not a size class itself. */
    public static final int DEFAULT = 0;

    /** Every size class at once. */
    public static final int ALL = 63;

    private static final String[] NAMES = {"tiny", "small", "wideSmall", "medium", "larger", "extraLarge"};

    public final int value;

    public Dimension(int value) {
        this.value = value;
    }

    /**
     * The names of the size classes set in value, joined by "|"; "none" when no bit is set.
     */
    public static String nameOf(int value) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < NAMES.length; i++) {
            if ((value & (1 << i)) != 0) {
                if (sb.length() > 0) {
                    sb.append('|');
                }
                sb.append(NAMES[i]);
            }
        }
        return sb.length() == 0 ? "none" : sb.toString();
    }

    public static String toStringImpl(int value) {
        return "Dimension(" + nameOf(value) + ")";
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof Dimension && ((Dimension) obj).value == this.value;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(this.value);
    }

    @Override
    public String toString() {
        return toStringImpl(this.value);
    }
}

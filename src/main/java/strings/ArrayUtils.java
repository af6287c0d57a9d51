package strings;

/**
 * Shared small helpers: array copies, and the numbers of enum values kept as ints (value n has
 * ordinal n - 1; an enum of size n has the values 1..n).
 */
public final class ArrayUtils {

    private ArrayUtils() {
    }

    // ---- enum values held as ints ----

    public static int ordinal(int value) {
        return value - 1;
    }

    /** The values 1..count of an enum of that size. */
    public static int[] values(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }

    public static String toDescription(int value) {
        return Integer.toString(value);
    }

    public static int hashOf(int value) {
        return Integer.hashCode(value);
    }

    public static int compare(int a, int b) {
        return Integer.compare(a, b);
    }

    // ---- array copies ----

    /** Copies source[start, end) into destination from destinationOffset on. */
    public static Object[] copyInto(Object[] source, Object[] destination, int start, int destinationOffset, int end) {
        System.arraycopy(source, start, destination, destinationOffset, end - start);
        return destination;
    }

    /**
     * copyInto with defaults: mask bit 2 puts destinationOffset at 0, bit 4 start at 0, bit 8 end
     * at source.length.
     */
    public static Object[] copyIntoDefault(Object[] source, Object[] destination, int destinationOffset, int start, int end, int mask) {
        if ((mask & 2) != 0) {
            destinationOffset = 0;
        }
        if ((mask & 4) != 0) {
            start = 0;
        }
        if ((mask & 8) != 0) {
            end = source.length;
        }
        return copyInto(source, destination, start, destinationOffset, end);
    }
}

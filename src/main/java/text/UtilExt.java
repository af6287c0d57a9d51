package text;

/**
 * Joins a description with one more part, as "first" + separator + "second".
 */
public final class UtilExt {
    private UtilExt() {
    }

    public static String join(String first, String separator, String second) {
        return first + separator + second;
    }
}

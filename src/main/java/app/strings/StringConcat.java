package app.strings;

/**
 * Starts a log line: the first text, a value and the next text, for more to be appended.
 */
public final class StringConcat {
    private StringConcat() {
    }

    public static StringBuilder concat(String first, Object value, String next) {
        return new StringBuilder().append(first).append(value).append(next);
    }
}

/*
 * A plain holder that pairs a character code with a long value.
 */
package app.galteto.message;

public final class ValueItem {
    public char code;
    public long value;
}

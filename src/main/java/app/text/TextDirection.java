/*
 * Wraps an int direction value; directions with equal values compare and hash as equal.
 */
package app.text;

import common.LogUtil;

public final class TextDirection {
    public final int value;

    public TextDirection(int value) {
        this.value = value;
    }

    public String toString() {
        return LogUtil.buildString(new StringBuilder("TextDirection(value="), value, ")");
    }

    public boolean equals(Object obj) {
        return (obj instanceof TextDirection) && value == ((TextDirection) obj).value;
    }

    public int hashCode() {
        return Integer.hashCode(value);
    }
}

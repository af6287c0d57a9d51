/*
 * Wraps an int weight so that weights with equal values compare and hash as equal.
 */
package app.text;

import common.LogUtil;

public final class FontWeight {
    public final int value;

    public FontWeight(int value) {
        this.value = value;
    }

    public String toString() {
        return LogUtil.buildString(new StringBuilder("FontWeight(value="), value, ")");
    }

    public boolean equals(Object obj) {
        return (obj instanceof FontWeight) && value == ((FontWeight) obj).value;
    }

    public int hashCode() {
        return Integer.hashCode(value);
    }
}

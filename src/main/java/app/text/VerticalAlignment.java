/*
 * Wraps an int vertical alignment code with a readable name; equal codes compare and hash as
 * equal.
 */
package app.text;

public final class VerticalAlignment {
    public final int value;

    public VerticalAlignment(int value) {
        this.value = value;
    }

    /**
     * Code 1 gives "Top", 2 gives "Center", 3 gives "Bottom" and any other value gives "Invalid".
     * For example, 2 sets isCenter, which returns "Center" before the bottom check runs.
     */
    public String toString() {
        String str;
        int value = this.value;
        boolean isCenter = false;
        boolean isBottom = true;
        if (value == 1) {
            str = "Top";
        } else {
            if (value == 2) {
                isCenter = true;
            }
            if (isCenter) {
                str = "Center";
            } else {
                if (value != 3) {
                    isBottom = false;
                }
                str = isBottom ? "Bottom" : "Invalid";
            }
        }
        return str;
    }

    public boolean equals(Object obj) {
        return (obj instanceof VerticalAlignment) && value == ((VerticalAlignment) obj).value;
    }

    public int hashCode() {
        return Integer.hashCode(value);
    }
}

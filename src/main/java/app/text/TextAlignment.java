/*
 * Wraps an int alignment code and gives it a readable name; equal codes compare and hash as equal.
 */
package app.text;

public final class TextAlignment {
    public final int value;

    public TextAlignment(int value) {
        this.value = value;
    }

    public static String alignmentName(int value) {
        boolean isLeft = false;
        if (value == 1) {
            isLeft = true;
        }
        if (isLeft) {
            return "Left";
        }
        // Codes 1 to 5 map to Left, Right, Center, Start and End; any other value, such as 0 or 6,
        // gives "Invalid".
        return value == 2 ? "Right" : value == 3 ? "Center" : value == 4 ? "Start" : value == 5 ? "End" : "Invalid";
    }

    public String toString() {
        return alignmentName(value);
    }

    public boolean equals(Object obj) {
        return (obj instanceof TextAlignment) && value == ((TextAlignment) obj).value;
    }

    public int hashCode() {
        return Integer.hashCode(value);
    }
}

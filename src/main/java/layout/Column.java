package layout;

/**
 * A widget colour style: bit 1 colorful, bit 2 monotone, or both. It travels through the
 * composition locals and the preview attributes beside the size class.
 */
public final class Column {
    public final int value;

    public Column(int value) {
        this.value = value;
    }

    /** "colorful", "monotone" or "colorful|monotone"; "none" when no bit is set. */
    public static String nameOf(int value) {
        StringBuilder sb = new StringBuilder();
        if ((value & 1) != 0) {
            sb.append("colorful");
        }
        if ((value & 2) != 0) {
            sb.append(sb.length() > 0 ? "|" : "").append("monotone");
        }
        return sb.length() == 0 ? "none" : sb.toString();
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof Column && ((Column) obj).value == this.value;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(this.value);
    }

    @Override
    public String toString() {
        return "Column(" + nameOf(this.value) + ")";
    }
}

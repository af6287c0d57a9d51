package app.glance.options;

/**
 * The kind of host showing a template widget, as the host's options report it under
 * "semHostType": 1, 2 or 4, and 0 when the host gives none.
 */
public final class HostType {
    public final int value;

    public HostType(int value) {
        this.value = value;
    }

    /** The host kind for logs: "none" for 0, otherwise "host" and the reported number. */
    public static String nameOf(int value) {
        return value == 0 ? "none" : "host" + value;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof HostType && ((HostType) obj).value == this.value;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(this.value);
    }

    @Override
    public String toString() {
        return "HostType(" + nameOf(this.value) + ")";
    }
}

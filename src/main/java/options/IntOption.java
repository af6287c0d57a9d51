package options;

/**
 * An option whose value is a whole number.
 */
public final class IntOption {
    public final int value;

    public IntOption(int value) {
        this.value = value;
    }
}

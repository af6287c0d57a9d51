package gi;

/**
 * Holds one value: the default a composition local starts from.
 */
public final class DefaultHolder {
    public final Object value;

    public DefaultHolder(Object value) {
        this.value = value;
    }
}

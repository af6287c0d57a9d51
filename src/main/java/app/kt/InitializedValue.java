/*
 * A ValueProvider whose value is fixed at null, so getValue returns null and toString returns
 * "null".
 */
package app.kt;

import java.io.Serializable;

public final class InitializedValue implements ValueProvider, Serializable {
    public final Object value = null;

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}

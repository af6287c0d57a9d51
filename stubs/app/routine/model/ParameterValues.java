/*
 * Stand-in for the routine SDK's parameter values of a routine condition or action: the values
 * by key, the single value of a plain action under the key "00000000".
 */
package app.routine.model;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

public final class ParameterValues {
    /** The key of an action's single value. */
    public static final String DEFAULT_KEY = "00000000";

    public final Map<String, String> values = new LinkedHashMap<>();

    public String getValue(String key) {
        return values.get(key);
    }

    /** Sets the single value of a plain action. */
    public void setValue(String value) {
        values.put(DEFAULT_KEY, value);
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof ParameterValues && Objects.equals(values, ((ParameterValues) obj).values);
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }

    @Override
    public String toString() {
        return "ParameterValues" + values;
    }
}

package app.routine.model;

import java.util.LinkedHashMap;

/**
 * The parameter values of one routine condition or action, by parameter key (keys are eight
 * digits; "00000000" is the first parameter, the only one of the earbuds' sound actions). Two
 * sets are equal when they hold the same keys and values.
 */
public final class ParameterValues {
    /** The key of the first parameter, the one a value set without a key goes to. */
    public static final String FIRST_KEY = "00000000";

    public final LinkedHashMap<String, String> values = new LinkedHashMap<>();

    /** The value of the parameter, or null when the set does not hold it. */
    public final String getValue(String key) {
        return values.get(key);
    }

    /** Sets the first parameter's value. */
    public final void setValue(String value) {
        values.put(FIRST_KEY, value);
    }

    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof ParameterValues && values.equals(((ParameterValues) obj).values));
    }

    public final int hashCode() {
        return values.hashCode();
    }

    public final String toString() {
        return "ParameterValues(" + values + ")";
    }
}

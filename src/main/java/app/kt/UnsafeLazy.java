/*
 * Computes a value lazily with no lock or atomic update: a call that sees the unset marker runs
 * the initializer and stores its result.
 */
package app.kt;

import kotlin.UNINITIALIZED_VALUE;
import kotlin.jvm.functions.Function0;

import java.io.Serializable;

@SuppressWarnings("unused")
public final class UnsafeLazy implements ValueProvider, Serializable {
    public Function0 initializer;

    public Object value;

    public UnsafeLazy(Function0 initializer) {
        this.initializer = initializer;
        this.value = UNINITIALIZED_VALUE.INSTANCE;
    }

    @Override
    public Object getValue() {
        // If the initializer throws, value stays unset and the initializer is kept, so the next
        // call runs it again.
        if (value == UNINITIALIZED_VALUE.INSTANCE) {
            value = initializer.invoke();
            initializer = null;
        }

        return value;
    }

    @Override
    public String toString() {
        return value != UNINITIALIZED_VALUE.INSTANCE
                ? String.valueOf(getValue())
                : "Lazy value not initialized yet.";
    }
}

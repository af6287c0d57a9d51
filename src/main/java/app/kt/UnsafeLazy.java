package app.kt;

import device.ConnectionStateStore;
import functions.Producer;

import java.io.Serializable;

@SuppressWarnings("unused")
public final class UnsafeLazy implements ValueProvider, Serializable {
    /**
     * Neither field is volatile and nothing here takes a lock; getValue reads, calls and stores
     * with plain field accesses.
     */
    public Producer initializer;

    public Object value;

    public UnsafeLazy(Producer initializer) {
        this.initializer = initializer;
        this.value = ConnectionStateStore.UNINITIALIZED;
    }

    @Override
    public Object getValue() {
        if (value == ConnectionStateStore.UNINITIALIZED) {
            // If invoke throws, value stays unset and the initializer is kept, so the next call
            // retries.
            value = initializer.invoke();
            initializer = null;
        }

        return value;
    }

    @Override
    public String toString() {
        // Prints without running the initializer when no value exists yet.
        return value != ConnectionStateStore.UNINITIALIZED
                ? String.valueOf(getValue())
                : "Lazy value not initialized yet.";
    }
}

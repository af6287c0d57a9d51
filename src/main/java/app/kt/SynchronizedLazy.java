/*
 * Computes a value lazily with double-checked locking. The volatile read skips the lock once a
 * value is set, and the locked recheck runs the initializer once; if the initializer throws, the
 * next call retries.
 */
package app.kt;

import kotlin.UNINITIALIZED_VALUE;
import kotlin.jvm.functions.Function0;

import java.io.Serializable;

@SuppressWarnings("unused")
public final class SynchronizedLazy implements ValueProvider, Serializable {
    public Function0 initializer;

    public volatile Object value;
    public final Object lock;

    public SynchronizedLazy(Function0 initializer) {
        this.initializer = initializer;
        this.value = UNINITIALIZED_VALUE.INSTANCE;
        // Locking on this means outside code synchronizing on the same instance contends with
        // initialization.
        this.lock = this;
    }

    @Override
    public Object getValue() {
        Object _v1 = this.value;
        if (_v1 != UNINITIALIZED_VALUE.INSTANCE) {
            return _v1;
        }

        synchronized (lock) {
            _v1 = this.value;
            if (_v1 == UNINITIALIZED_VALUE.INSTANCE) {
                _v1 = initializer.invoke();
                this.value = _v1;
                // Dropping the initializer frees whatever it captured once the value is stored.
                this.initializer = null;
            }
            return _v1;
        }
    }

    @Override
    public String toString() {
        return value != UNINITIALIZED_VALUE.INSTANCE
                ? String.valueOf(getValue())
                : "Lazy value not initialized yet.";
    }
}

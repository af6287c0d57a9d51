/*
 * Computes a value lazily without locking. Threads that find it unset may each run the
 * initializer, but a compare-and-set stores only the first result, and every caller then returns
 * that stored value.
 */
package app.kt;

import kotlin.UNINITIALIZED_VALUE;
import kotlin.jvm.functions.Function0;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class SafePublicationLazy implements ValueProvider, Serializable {
    public volatile Function0 initializer;

    // Accessed by name through VALUE_UPDATER.
    public volatile Object C;

    public SafePublicationLazy(Function0 initializer) {
        this.initializer = initializer;
        this.C = UNINITIALIZED_VALUE.INSTANCE;
    }

    @Override
    public Object getValue() {
        Object _v1 = this.C;
        if (_v1 != UNINITIALIZED_VALUE.INSTANCE) {
            return _v1;
        }

        // The initializer is nulled after a successful store, so a thread that reads null here
        // falls through to the already set C.
        Function0 initializerParameter = this.initializer;
        if (initializerParameter != null) {
            Object newValue = initializerParameter.invoke();
            while (true) {
                if (VALUE_UPDATER.compareAndSet(this, UNINITIALIZED_VALUE.INSTANCE, newValue)) {
                    this.initializer = null;
                    return newValue;
                }
                // A failed compare-and-set means another thread stored first, and its value is
                // returned instead of newValue.
                if (VALUE_UPDATER.get(this) != UNINITIALIZED_VALUE.INSTANCE) {
                    break;
                }
            }
        }

        return C;
    }

    @Override
    public String toString() {
        return C != UNINITIALIZED_VALUE.INSTANCE
                ? String.valueOf(getValue())
                : "Lazy value not initialized yet.";
    }

    /**
     * The updater finds the field by name and needs it volatile, so renaming C or dropping
     * volatile makes it fail when the class loads.
     */
    public static final AtomicReferenceFieldUpdater VALUE_UPDATER =
            AtomicReferenceFieldUpdater.newUpdater(
                    SafePublicationLazy.class,
                    Object.class,
                    "C"
            );
}

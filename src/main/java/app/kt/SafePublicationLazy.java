package app.kt;

import device.ConnectionStateStore;
import functions.Producer;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * The initializer may run on several threads at once; the first compare-and-set wins, and every
 * caller returns the winner's value.
 */
public final class SafePublicationLazy implements ValueProvider, Serializable {
    public volatile Producer initializer;

    // Accessed by name through VALUE_UPDATER.
    public volatile Object C;

    public SafePublicationLazy(Producer initializer) {
        this.initializer = initializer;
        this.C = ConnectionStateStore.UNINITIALIZED;
    }

    @Override
    public Object getValue() {
        Object _v1 = this.C;
        if (_v1 != ConnectionStateStore.UNINITIALIZED) {
            return _v1;
        }

        Producer initializerParameter = this.initializer;
        // A null initializer means another thread already published a value, so this falls through
        // and reads C.
        if (initializerParameter != null) {
            Object newValue = initializerParameter.invoke();
            while (true) {
                // Only the first store from UNINITIALIZED succeeds; a losing thread's newValue is
                // discarded.
                if (VALUE_UPDATER.compareAndSet(this, ConnectionStateStore.UNINITIALIZED, newValue)) {
                    // Cleared only after publication, so a racing thread never sees both a null
                    // initializer and an unset value.
                    this.initializer = null;
                    return newValue;
                }
                // Retries only while C is still unset; once any thread has stored a value, the
                // loop ends and returns it.
                if (VALUE_UPDATER.get(this) != ConnectionStateStore.UNINITIALIZED) {
                    break;
                }
            }
        }

        return C;
    }

    @Override
    public String toString() {
        // Does not trigger initialization; it calls getValue only when a value already exists.
        return C != ConnectionStateStore.UNINITIALIZED
                ? String.valueOf(getValue())
                : "Lazy value not initialized yet.";
    }

    /**
     * The string "C" must match the field name exactly; renaming the field makes this fail at
     * class initialization.
     */
    public static final AtomicReferenceFieldUpdater VALUE_UPDATER =
            AtomicReferenceFieldUpdater.newUpdater(
                    SafePublicationLazy.class,
                    Object.class,
                    "C"
            );
}

package com.samsung.scsp.error;

/**
 * Stands in for the cloud SDK's FaultBarrier: runs a piece of work and keeps any throwable it
 * raises from reaching the caller (logging it unless told to stay quiet).
 */
public final class FaultBarrier {
    private static final Logger logger = Logger.get("FaultBarrier");

    private FaultBarrier() {
    }

    /** Work that may throw. */
    public interface ThrowableRunnable {
        void run() throws Throwable;
    }

    /** A value source that may throw. */
    public interface ThrowableSupplier<T> {
        T get() throws Throwable;
    }

    /** The value a {@link #get} call produced, or its default when the supplier threw. */
    public static final class ObjectRef<T> {
        public final T obj;

        ObjectRef(T obj) {
            this.obj = obj;
        }
    }

    public static void run(ThrowableRunnable runnable) {
        run(runnable, false);
    }

    public static void run(ThrowableRunnable runnable, boolean quiet) {
        try {
            runnable.run();
        } catch (Throwable t) {
            if (!quiet) {
                logger.e("run: " + t);
            }
        }
    }

    public static <T> ObjectRef<T> get(ThrowableSupplier<T> supplier, T defaultValue) {
        try {
            return new ObjectRef<>(supplier.get());
        } catch (Throwable t) {
            logger.e("get: " + t);
            return new ObjectRef<>(defaultValue);
        }
    }
}

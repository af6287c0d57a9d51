package com.samsung.scsp.common;

/**
 * Stands in for the cloud SDK's Holder: one value set from inside a block and read after it.
 */
public final class Holder<T> {
    private T value;

    public void hold(T value) {
        this.value = value;
    }

    public T get() {
        return value;
    }
}

package com.google.gson.internal;

/**
 * The allocator used when this runtime offers no way to make an instance without a constructor:
 * every request fails with the reason.
 */
public final class v_2 extends UnsafeAllocator {
    @Override
    public <T> T newInstance(Class<T> c) {
        throw new UnsupportedOperationException("Cannot allocate " + c
                + ". Usage of JDK sun.misc.Unsafe is enabled, but it could not be used.");
    }
}

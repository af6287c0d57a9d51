package com.google.gson.internal;

import java.lang.reflect.Method;

/**
 * The allocator that allocates through ObjectInputStream.newInstance (oldest runtimes), for classes with no usable constructor.
 */
public final class u_2 extends UnsafeAllocator {
    private final Method newInstance;

    public u_2(Method newInstance) {
        this.newInstance = newInstance;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T newInstance(Class<T> c) throws Exception {
        return (T) newInstance.invoke(null, c, Object.class);
    }
}

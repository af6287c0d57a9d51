package com.google.gson.internal;

import java.lang.reflect.Method;

/**
 * The allocator that allocates through sun.misc.Unsafe.allocateInstance, for classes with no usable constructor.
 */
public final class s_2 extends UnsafeAllocator {
    private final Method allocateInstance;
    private final Object unsafe;

    public s_2(Method allocateInstance, Object unsafe) {
        this.allocateInstance = allocateInstance;
        this.unsafe = unsafe;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T newInstance(Class<T> c) throws Exception {
        return (T) allocateInstance.invoke(unsafe, c);
    }
}

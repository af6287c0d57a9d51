package com.google.gson.internal;

import java.lang.reflect.Method;

/**
 * The allocator that allocates through ObjectStreamClass.newInstance with the Object constructor's id (older runtimes), for classes with no usable constructor.
 */
public final class t_2 extends UnsafeAllocator {
    private final int constructorId;
    private final Method newInstance;

    public t_2(int constructorId, Method newInstance) {
        this.constructorId = constructorId;
        this.newInstance = newInstance;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T newInstance(Class<T> c) throws Exception {
        return (T) newInstance.invoke(null, c, constructorId);
    }
}

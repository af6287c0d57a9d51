package com.samsung.scsp.framework.core.api;

import java.lang.reflect.Constructor;

/**
 * Stands in for the cloud SDK's API control base: a control serves one API class, whose no-argument
 * constructor it binds before any request goes out.
 */
public abstract class AbstractApiControl {
    /** The bound API class's constructor; null until bindApiClass ran. */
    protected Constructor<?> apiConstructor;

    /** Binds apiClass to control; an API class without a no-argument constructor can't be bound. */
    public static void bindApiClass(AbstractApiControl control, Class<?> apiClass) throws NoSuchMethodException {
        Constructor<?> constructor = apiClass.getDeclaredConstructor();
        control.apiConstructor = constructor;
    }
}

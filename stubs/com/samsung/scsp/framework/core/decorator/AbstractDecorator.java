package com.samsung.scsp.framework.core.decorator;

import java.lang.reflect.Constructor;

/**
 * Stands in for the cloud SDK's decorator base: a decorator wraps one API control class, whose
 * no-argument constructor it binds before it is used.
 */
public abstract class AbstractDecorator {
    /** The bound control class's constructor; null until bindDecoratorClass ran. */
    protected Constructor<?> controlConstructor;

    /** Binds controlClass to decorator; a class without a no-argument constructor can't be bound. */
    public static void bindDecoratorClass(AbstractDecorator decorator, Class<?> controlClass) throws NoSuchMethodException {
        Constructor<?> constructor = controlClass.getDeclaredConstructor();
        decorator.controlConstructor = constructor;
    }
}

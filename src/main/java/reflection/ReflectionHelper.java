package reflection;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Reaches hidden framework classes by name. Every failure (class, constructor or method missing,
 * access refused, or the call itself throwing) is raised as a LinkageError, so callers that guard
 * with catch (Error) fall back cleanly.
 */
public final class ReflectionHelper {
    private ReflectionHelper() {
    }

    /** A class found by name, with the constructor parameter types to create it with. */
    public static final class ClassHelper {
        public final Class<?> type;
        private final Class<?>[] parameterTypes;

        ClassHelper(Class<?> type, Class<?>[] parameterTypes) {
            this.type = type;
            this.parameterTypes = parameterTypes;
        }

        public Object createInstance(Object... args) {
            try {
                Constructor<?> constructor = type.getDeclaredConstructor(parameterTypes);
                constructor.setAccessible(true);
                return constructor.newInstance(args);
            } catch (InvocationTargetException e) {
                throw linkageError("constructor of " + type.getName() + " failed", e.getCause());
            } catch (ReflectiveOperationException | RuntimeException e) {
                throw linkageError("cannot create " + type.getName(), e);
            }
        }
    }

    public static ClassHelper findClass(String className, Class<?>... constructorParameterTypes) {
        try {
            return new ClassHelper(Class.forName(className), constructorParameterTypes);
        } catch (ClassNotFoundException e) {
            throw linkageError("class not found: " + className, e);
        }
    }

    /**
     * Calls the public or declared method of target named name that takes args.length parameters.
     */
    public static Object invokeMethod(Object target, String name, Object... args) {
        for (Class<?> type = target.getClass(); type != null; type = type.getSuperclass()) {
            for (Method method : type.getDeclaredMethods()) {
                if (method.getName().equals(name) && method.getParameterCount() == args.length) {
                    try {
                        method.setAccessible(true);
                        return method.invoke(target, args);
                    } catch (InvocationTargetException e) {
                        throw linkageError(name + " failed", e.getCause());
                    } catch (ReflectiveOperationException | RuntimeException e) {
                        throw linkageError("cannot call " + name, e);
                    }
                }
            }
        }
        throw linkageError("no method " + name + " with " + args.length + " parameters", null);
    }

    private static LinkageError linkageError(String message, Throwable cause) {
        LinkageError error = new LinkageError(message);
        if (cause != null) {
            error.initCause(cause);
        }
        return error;
    }
}

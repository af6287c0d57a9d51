package platform;

import logging.AppLog;

import reflect.Reflector;

/**
 * Calls platform methods that are not on the build path by name: a static one of a class found by
 * name, or one of an object. A failed lookup or call gives null.
 */
public final class ReflectionUtil {
    private ReflectionUtil() {
    }

    public static Object invokeStatic(String className, String methodName) {
        try {
            return Reflector.invoke(null, Reflector.forClass(className), methodName, new Object[0]);
        } catch (ClassNotFoundException e) {
            AppLog.info("Piano_ReflectionUtil", "no class " + className);
            return null;
        }
    }

    public static Object invoke(Object target, String methodName, Object[] args) {
        if (target == null) {
            return null;
        }
        return Reflector.invoke(target, target.getClass(), methodName, args);
    }
}

package reflect;

import java.lang.reflect.Method;

import logging.AppLog;

/**
 * Reaches platform classes that are not on the build path by reflection: looks a class up by
 * name and calls a method by name on an object of it.
 */
public final class Reflector {
    private Reflector() {
    }

    public static Class<?> forClass(String className) throws ClassNotFoundException {
        return Class.forName(className);
    }

    /**
     * Calls the first public method of that name and argument count. Returns null when there is
     * none or the call fails.
     */
    public static Object invoke(Object target, Class<?> cls, String methodName, Object[] args) {
        try {
            for (Method method : cls.getMethods()) {
                if (method.getName().equals(methodName) && method.getParameterTypes().length == args.length) {
                    return method.invoke(target, args);
                }
            }
            AppLog.info("Piano_Reflector", "no method " + methodName + " in " + cls.getName());
        } catch (Exception e) {
            AppLog.info("Piano_Reflector", "invoke " + methodName + " failed: " + e);
        }
        return null;
    }
}

package ic;

import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Helpers the widget and text code reach under this name: a packed Compose DpSize from two dp
 * values, and the reflective lookup and call of a platform method that may be missing.
 */
public final class a_2 {
    private static final String TAG = "Reflector";

    private a_2() {
    }

    /** A DpSize as Compose packs it: the width's float bits high, the height's low. */
    public static long a(float width, float height) {
        return ((long) Float.floatToRawIntBits(width) << 32) | (Float.floatToRawIntBits(height) & 0xFFFFFFFFL);
    }

    /** The declared method, made accessible, or null when the class has none of that name. */
    public static Method H(Class<?> owner, String name, Class<?>... parameterTypes) {
        try {
            Method method = owner.getDeclaredMethod(name, parameterTypes);
            method.setAccessible(true);
            return method;
        } catch (NoSuchMethodException | SecurityException e) {
            Log.w(TAG, name + " is not available", e);
            return null;
        }
    }

    /** Calls method on target (null for a static one); null when the call fails. */
    public static Object a0(Object target, Method method, Object... args) {
        try {
            return method.invoke(target, args);
        } catch (IllegalAccessException | InvocationTargetException | IllegalArgumentException e) {
            Log.w(TAG, method.getName() + " failed", e);
            return null;
        }
    }
}

/*
 * HashMap subclass whose lookup and removal overrides check argument types before casting and
 * delegating. A wrong-typed argument yields null, false or the given default instead of a
 * ClassCastException. Null keys and values pass the checks, since HashMap permits them. put is not
 * overridden, so the types stored depend on callers.
 */
package device;

import java.util.HashMap;

// Device address -> integrated connection state; lookups with keys or values of another type miss.
public final class DeviceStateMap extends HashMap {
    @Override
    public final Object remove(Object obj) {
        // A null key passes the check, and casting null is legal, so an entry stored under a null
        // key can still be removed.
        if (obj == null || (obj instanceof String)) {
            return (Integer) super.remove((String) obj);
        }
        return null;
    }

    @Override
    public final boolean remove(Object obj, Object obj2) {
        // Both the key and the expected value must be null or of the right type. Otherwise false
        // is returned and the map is untouched.
        if ((obj != null && !(obj instanceof String)) || (obj2 != null && !(obj2 instanceof Integer))) {
            return false;
        }
        return super.remove((String) obj, (Integer) obj2);
    }

    @Override
    public final boolean containsKey(Object obj) {
        if (obj == null || (obj instanceof String)) {
            return super.containsKey((String) obj);
        }
        return false;
    }

    @Override
    public final boolean containsValue(Object obj) {
        if (obj == null || (obj instanceof Integer)) {
            return super.containsValue((Integer) obj);
        }
        return false;
    }

    @Override
    public final Object get(Object obj) {
        if (obj == null || (obj instanceof String)) {
            return (Integer) super.get((String) obj);
        }
        return null;
    }

    @Override
    public final Object getOrDefault(Object obj, Object obj2) {
        if (obj == null || (obj instanceof String)) {
            // For a String or null key, a default that is not an Integer makes the cast throw
            // ClassCastException.
            return (Integer) super.getOrDefault((String) obj, (Integer) obj2);
        }
        // A wrong-typed key returns the supplied default unchanged, whatever its type.
        return obj2;
    }
}

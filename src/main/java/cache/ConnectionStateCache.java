package cache;

import java.util.HashMap;

/**
 * The last connection state seen for each device address, for code that must answer without
 * asking the Bluetooth stack; emptied when the application ends.
 */
public final class ConnectionStateCache {
    private static final HashMap<String, Integer> states = new HashMap<>();

    private ConnectionStateCache() {
    }

    public static synchronized void put(String address, int state) {
        states.put(address, state);
    }

    /** 0 (disconnected) for an address not seen. */
    public static synchronized int get(String address) {
        Integer state = states.get(address);
        return state == null ? 0 : state;
    }

    public static synchronized void clear() {
        states.clear();
    }
}

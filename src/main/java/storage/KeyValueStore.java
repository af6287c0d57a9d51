package storage;

/**
 * A small string-keyed store of strings and longs. A missing string reads as "".
 */
public interface KeyValueStore {
    void putString(String key, String value);

    void putLong(String key, long value);

    String getString(String key);
}

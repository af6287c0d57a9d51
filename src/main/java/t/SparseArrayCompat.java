package t;

import java.util.Arrays;

/**
 * Int keys to objects in two sorted parallel arrays, as the loader manager reads them directly:
 * removed slots are marked {@link #DELETED} and {@link #gc} compacts them while {@link #garbage}
 * is set.
 */
public final class SparseArrayCompat {
    public static final Object DELETED = new Object();

    public int[] keys = new int[10];
    public Object[] values = new Object[10];
    public int size;
    public boolean garbage;

    /** Index of key among the first size keys, or the bitwise complement of where it goes. */
    public static int binarySearch(int size, int key, int[] keys) {
        int low = 0;
        int high = size - 1;
        while (low <= high) {
            int mid = (low + high) >>> 1;
            int midKey = keys[mid];
            if (midKey < key) {
                low = mid + 1;
            } else if (midKey > key) {
                high = mid - 1;
            } else {
                return mid;
            }
        }
        return ~low;
    }

    public Object get(int key, Object fallback) {
        int i = binarySearch(size, key, keys);
        return i < 0 || values[i] == DELETED ? fallback : values[i];
    }

    public void put(int key, Object value) {
        int i = binarySearch(size, key, keys);
        if (i >= 0) {
            values[i] = value;
            return;
        }
        i = ~i;
        if (i < size && values[i] == DELETED) {
            keys[i] = key;
            values[i] = value;
            return;
        }
        if (garbage && size >= keys.length) {
            gc();
            i = ~binarySearch(size, key, keys);
        }
        if (size >= keys.length) {
            keys = Arrays.copyOf(keys, size * 2);
            values = Arrays.copyOf(values, size * 2);
        }
        System.arraycopy(keys, i, keys, i + 1, size - i);
        System.arraycopy(values, i, values, i + 1, size - i);
        keys[i] = key;
        values[i] = value;
        size++;
    }

    public int size() {
        if (garbage) {
            gc();
        }
        return size;
    }

    public Object valueAt(int index) {
        if (garbage) {
            gc();
        }
        return values[index];
    }

    /** Moves the live entries together and drops the removed ones. */
    public void gc() {
        int live = 0;
        for (int i = 0; i < size; i++) {
            if (values[i] != DELETED) {
                keys[live] = keys[i];
                values[live] = values[i];
                live++;
            }
        }
        Arrays.fill(values, live, size, null);
        size = live;
        garbage = false;
    }
}

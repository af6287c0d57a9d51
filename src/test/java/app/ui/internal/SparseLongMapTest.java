/*
 * Checks the result of SparseLongMap.indexOfKey's binary search: a found key gives its index, and
 * a missing key gives -(insertion point + 1).
 */
package app.ui.internal;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SparseLongMapTest {

    /**
     * Keys must be passed in ascending order, as the search expects; each value is "v" followed by
     * its key, and the size is the number of keys.
     */
    private static SparseLongMap of(long... keys) {
        Object[] values = new Object[keys.length];
        for (int i = 0; i < keys.length; i++) {
            values[i] = "v" + keys[i];
        }
        return new SparseLongMap(keys.length, keys, values);
    }

    // A missing key gives -(insertion point + 1), with one key as with several.
    @Test
    public void indexOfKeyEncodesInsertionPoint() {
        assertEquals(-1, of().indexOfKey(5));
        assertEquals(0, of(10).indexOfKey(10));
        assertEquals(-1, of(10).indexOfKey(5));
        assertEquals(-2, of(10).indexOfKey(15));
        assertEquals(1, of(10, 20).indexOfKey(20));
        assertEquals(-1, of(10, 20).indexOfKey(5));
        assertEquals(-2, of(10, 20).indexOfKey(15));
        // 25 lies past both keys, so its insertion point is 2 and the result is -(2 + 1) = -3.
        assertEquals(-3, of(10, 20).indexOfKey(25));
    }
}

/*
 * An immutable map from long keys to objects, kept as parallel arrays sorted by key. indexOfKey
 * binary-searches the keys. put never mutates: it builds and returns a new map holding the live
 * entries plus the new one. An entry whose value is null counts as removed and is dropped the next
 * time put copies the arrays.
 */
package app.ui.internal;

public final class SparseLongMap {
    public final Object[] values;
    public final int size;
    public final long[] keys;

    public SparseLongMap(int size, long[] keys, Object[] values) {
        this.size = size;
        this.keys = keys;
        this.values = values;
    }

    // Binary search over the sorted keys; a negative result means the key is absent.
    public final int indexOfKey(long key) {
        // high is the last valid index, so size 0 gives -1 and size 1 takes the short path below
        // without entering the loop.
        int high = this.size - 1;
        if (high == -1) {
            return -1;
        } else if (high == 0) {
            long actualKey = this.keys[0];
            // Uses the same negative encoding as the loop, -(insertion point + 1). A smaller
            // single key gives -1 (insert at 0); a larger one gives -2 (insert at 1).
            return actualKey == key ? 0 : (actualKey > key ? -1 : -2);
        } else {
            long[] keys = this.keys;
            int low = 0;

            while(low <= high) {
                // The sum binds tighter than the shift, and the unsigned shift keeps the midpoint
                // non-negative even if low + high overflows int.
                int mid = low + high >>> 1;
                long diff = keys[mid] - key;
                if (diff < 0L) {
                    low = mid + 1;
                } else {
                    if (diff <= 0L) {
                        return mid;
                    }

                    high = mid - 1;
                }
            }

            // Example: keys [10, 20, 30] and key 25. low ends at 2, so the result is -3, and the
            // caller recovers the insertion point as -(result) - 1 = 2.
            return -(low + 1);
        }
    }

    // Copies the entries with non-null values and inserts the new entry in key order.
    public final SparseLongMap put(long key, Object value) {
        Object[] values = this.values;
        int length = values.length;
        int validCount = 0;

        // Counts non-null values across the whole values array, which put always builds with
        // exactly size slots.
        for(int i = 0; i < length; ++i) {
            boolean present;
            if (values[i] != null) {
                present = true;
            } else {
                present = false;
            }

            if (present) {
                ++validCount;
            }
        }

        // One extra slot for the entry being added.
        validCount++;
        long[] tempKeys = new long[validCount];
        Object[] tempValues = new Object[validCount];

        // A count of 1 means no live old entries, so the new entry stands alone.
        if (validCount > 1) {
            int newIndex = 0, oldIndex = 0;

            long[] keys = this.keys;

            while (newIndex < validCount && oldIndex < this.size) {
                long oldKey = keys[oldIndex];
                Object oldValue = values[oldIndex];
                // Stops at the first old key larger than the new one and places the new entry
                // there. Example: keys [10, 20, 30], values [a, null, c], put 25. 10 is copied, 20
                // is skipped as null, 30 > 25 inserts 25, giving [10, 25, 30].
                if (oldKey > key) {
                    tempKeys[newIndex] = key;
                    tempValues[newIndex] = value;
                    ++newIndex;
                    break;
                }

                if (oldValue != null) {
                    tempKeys[newIndex] = oldKey;
                    tempValues[newIndex] = oldValue;
                    newIndex++;
                }

                oldIndex++;
            }

            // Reaching the end without a larger key means the new key is the largest, so it takes
            // the last slot.
            if (oldIndex == this.size) {
                tempKeys[validCount - 1] = key;
                tempValues[validCount - 1] = value;
            } else {
                // Copies the remaining old entries after the inserted one, skipping nulls, until
                // every slot of the new arrays is filled.
                while (newIndex < validCount) {
                    long realKey = keys[oldIndex];
                    Object valueAt = values[oldIndex];
                    if (valueAt != null) {
                        tempKeys[newIndex] = realKey;
                        tempValues[newIndex] = valueAt;
                        newIndex++;
                    }
                    oldIndex++;
                }
            }
        } else {
            tempKeys[0] = key;
            tempValues[0] = value;
        }

        return new SparseLongMap(validCount, tempKeys, tempValues);
    }
}

package bitmappool;

import java.util.ArrayList;

/**
 * An entry of a map ordered by last use: its key, the values under it, and its neighbours in
 * the ring (a new entry is a ring of its own).
 */
public final class LinkedEntry {
    public final Object key;
    public ArrayList<Object> values;
    public LinkedEntry next;
    public LinkedEntry prev;

    public LinkedEntry(Object key) {
        this.key = key;
        this.next = this;
        this.prev = this;
    }
}

/*
 * Holds one shared empty SparseLongMap; put on it returns a new map.
 */
package app.ui.internal;

public abstract class SparseMaps {
    public static final SparseLongMap EMPTY = new SparseLongMap(0, new long[0], new Object[0]);
}

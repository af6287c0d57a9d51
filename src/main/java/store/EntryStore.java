package store;

import java.util.ArrayList;
import java.util.List;

/**
 * The entries of a store, in the order they were added.
 */
public final class EntryStore {
    public final List<Object> entries = new ArrayList<>();
}

package index;

import java.util.HashMap;
import java.util.Map;

/**
 * Where each entry of a store sits, by key.
 */
public final class EntryIndex {
    public final Map<Object, Integer> positions = new HashMap<>();
}

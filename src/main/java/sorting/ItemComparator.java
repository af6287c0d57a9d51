package sorting;

import java.util.Comparator;

import searchui.AppItem;

/**
 * Orders the search result blocks (kind 3): homes, then settings, then tips, by their category.
 */
public final class ItemComparator implements Comparator<Object> {
    public final int kind;

    public ItemComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        return Integer.compare(((AppItem) first).category, ((AppItem) second).category);
    }
}

package app.vector;

import java.util.Arrays;

/**
 * A growable array of objects: content holds the items, size how many are in use.
 */
public final class ObjectVector {
    public Object[] content;
    public int size;

    public ObjectVector(Object[] content) {
        this.content = content;
    }

    public void add(Object item) {
        if (size == content.length) {
            content = Arrays.copyOf(content, Math.max(16, size * 2));
        }
        content[size++] = item;
    }

    public boolean contains(Object item) {
        for (int i = 0; i < size; i++) {
            if (content[i] == null ? item == null : content[i].equals(item)) {
                return true;
            }
        }
        return false;
    }
}

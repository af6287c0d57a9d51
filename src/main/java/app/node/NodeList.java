package app.node;

import java.util.ArrayList;

/**
 * The input nodes a pointer hit, outermost first.
 */
public final class NodeList {
    public final ArrayList<Object> items = new ArrayList<>();
    public int size;

    public void add(Object node) {
        items.add(node);
        size = items.size();
    }

    public Object get(int index) {
        return items.get(index);
    }
}

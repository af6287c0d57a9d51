package collection;

import java.util.LinkedHashSet;

/**
 * A set of layout nodes waiting for a pass, in insertion order.
 */
public final class NodeSet {
    public final int kind;
    private final LinkedHashSet<Object> nodes = new LinkedHashSet<>();

    public NodeSet(int kind) {
        this.kind = kind;
    }

    public boolean add(Object node) {
        return nodes.add(node);
    }

    public boolean remove(Object node) {
        return nodes.remove(node);
    }
}

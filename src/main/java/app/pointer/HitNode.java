package app.pointer;

import app.modifier.InputNode;
import app.vector.ObjectVector;

/**
 * A node pointers hit: the input node, whether the last pass hit it, and the ids of the
 * pointers that did.
 */
public final class HitNode extends HitNodeParent {
    public final InputNode node;
    public final ObjectVector pointerIds = new ObjectVector(new Object[4]);
    public boolean hit;

    public HitNode(InputNode node) {
        this.node = node;
    }
}
